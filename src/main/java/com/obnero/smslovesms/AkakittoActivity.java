/*
 * Shows six fixed Bengali messages about loneliness in a vertical RecyclerView next to Audience
 * Network ads. onCreate starts a banner, an interstitial and a request for four native ads, and
 * warns once if no network is active. It then gives the messages and the native ad manager to
 * RecyclerViewAdapter, which onAdsLoaded refreshes. onDestroy releases the banner and the current
 * interstitial.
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
 * Screen that lists messages about loneliness in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class AkakittoActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Passed to the adapter in its constructor; load results reach this activity through the
     * Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView akakitto_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView akakittoRecyclerView;
    /**
     * Holds only the latest interstitial: fbIniAkakitto destroys the old one before replacing it,
     * and onDestroy releases whichever is current.
     */
    private InterstitialAd akakitto_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akakitto);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniAkakitto();
        // Runs after the ad loads have started, so they are attempted even when the no-connection
        // alert appears.
        checkConnection();
        // The last argument asks for four native ads from the unit ID kept in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("ভিড়ের মাঝেও কখনো কখনো মনটা একেবারে একা হয়ে যায়।"));
        Item.add(new ViewModel("নিঃসঙ্গ রাতে জানালার বাইরের চাঁদটাই আমার একমাত্র সঙ্গী।"));
        Item.add(new ViewModel("একাকিত্ব শেখায়, নিজের সাথে কথা বলাও একটা শিল্প।"));
        Item.add(new ViewModel("সবাই পাশে আছে বলে, অথচ মনের কথা শোনার কেউ নেই।"));
        Item.add(new ViewModel("নীরবতার ভেতরেও কত কথা জমে থাকে, কেউ তা শোনে না।"));
        Item.add(new ViewModel("একা হাঁটতে হাঁটতে বুঝেছি, নিজেকেই নিজের সবচেয়ে বেশি দরকার।"));

        akakittoRecyclerView = findViewById(R.id.akakitto_recyclerViewId);
        akakittoRecyclerView.setHasFixedSize(true);
        akakittoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        akakittoRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Native ad failures are ignored; nothing retries and the adapter is left unchanged.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Closes with no exit animation, then calls fbIniAkakitto, which destroys the current
     * interstitial and starts a new load; finish has run by the time that ad loads, so the
     * isFinishing check stops it from showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniAkakitto();
        finish();
    }

    /**
     * The null checks cover an onCreate that stopped before the ad fields were set.
     */
    @Override
    protected void onDestroy() {
        if (akakitto_adView != null) {
            akakitto_adView.destroy();
        }
        if (akakitto_interstitialAd != null) {
            akakitto_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must follow setContentView, since the container comes from the inflated layout; the banner
     * is added before loadAd so it shows in place once loaded.
     */
    public void fbbannerad() {
        akakitto_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.akakitto_banner_container);
        adContainer.addView(akakitto_adView);
        akakitto_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniAkakitto() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; later calls destroy the old ad so only one interstitial is held.
        if (akakitto_interstitialAd != null) {
            akakitto_interstitialAd.destroy();
        }
        akakitto_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Shows the ad the moment it loads, unless finish has already been called on this
                // screen.
                if (!isFinishing()) {
                    akakitto_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        akakitto_interstitialAd.loadAd(
                akakitto_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null only when no default network exists, so a network that is
        // present but not yet connected raises no alert.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * The single Ok button has a null listener, so it only closes the dialog and the screen stays
     * usable.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
