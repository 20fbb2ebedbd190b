/*
 * Shows six fixed Bengali friendship messages in a vertical RecyclerView together with Audience
 * Network ads. onCreate starts a banner, an interstitial and a request for four native ads, and
 * checks once for an active network. It then passes the messages and the native ad manager to
 * RecyclerViewAdapter, which onAdsLoaded refreshes when those ads arrive. onDestroy releases the
 * banner and the current interstitial.
 */
package com.obnero.smslovesms;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;
import com.obnero.Model.ViewModel;
import com.obnero.adapter.RecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Screen that lists friendship messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class BondhuttoActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Handed to the adapter through its constructor; the outcome of loadAds reaches this activity
     * through the Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView bondhutto_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView bondhuttoRecyclerView;
    /**
     * Refers only to the latest interstitial: fbIniBondhutto destroys the previous one first, and
     * onDestroy releases whichever is current.
     */
    private InterstitialAd bondhutto_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bondhutto);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniBondhutto();
        // Comes after the ad loads begin, so they are tried even if the no-connection alert is
        // shown.
        checkConnection();
        // The last argument asks for four native ads from the unit ID in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("সত্যিকারের বন্ধু বিপদের দিনে না ডাকতেই পাশে এসে দাঁড়ায়।"));
        Item.add(new ViewModel("বন্ধুত্ব হলো এমন এক বাঁধন, যা রক্তের না হয়েও আপন।"));
        Item.add(new ViewModel("হাসি-কান্না ভাগ করে নেওয়ার নামই বন্ধুত্ব।"));
        Item.add(new ViewModel("সময় বদলায়, ঠিকানা বদলায়, কিন্তু ভালো বন্ধু বদলায় না।"));
        Item.add(new ViewModel("এক কাপ চা আর একজন প্রিয় বন্ধু, আড্ডা জমাতে আর কিছু লাগে না।"));
        Item.add(new ViewModel("বন্ধু, দূরে থাকলেও তুই আমার মনের সবচেয়ে কাছের মানুষ।"));

        bondhuttoRecyclerView = findViewById(R.id.bondhutto_recyclerViewId);
        bondhuttoRecyclerView.setHasFixedSize(true);
        bondhuttoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        bondhuttoRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Failed native loads are ignored; there is no retry and the adapter keeps its current state.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Closes with no exit animation, then calls fbIniBondhutto, which destroys the current
     * interstitial and begins a new load; finish has run before that ad loads, so the isFinishing
     * check prevents it from showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniBondhutto();
        finish();
    }

    /**
     * The null checks guard against an onCreate that stopped before the ad fields were set.
     */
    @Override
    protected void onDestroy() {
        if (bondhutto_adView != null) {
            bondhutto_adView.destroy();
        }
        if (bondhutto_interstitialAd != null) {
            bondhutto_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Has to follow setContentView, since the container is looked up in the inflated layout; the
     * banner is placed in it before loadAd so it appears there once loaded.
     */
    public void fbbannerad() {
        bondhutto_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.bondhutto_banner_container);
        adContainer.addView(bondhutto_adView);
        bondhutto_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniBondhutto() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; on later calls the old ad is destroyed so only one interstitial
        // is held.
        if (bondhutto_interstitialAd != null) {
            bondhutto_interstitialAd.destroy();
        }
        bondhutto_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad right after it loads, unless finish has already been called on this
                // screen.
                if (!isFinishing()) {
                    bondhutto_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        bondhutto_interstitialAd.loadAd(
                bondhutto_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null only when there is no default network at all, so a network
        // that exists but is not connected passes silently.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * The Ok button's listener is null, so it only closes the dialog and the screen stays usable.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
