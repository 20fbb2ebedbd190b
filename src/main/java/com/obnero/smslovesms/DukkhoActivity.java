/*
 * Shows six fixed Bengali messages of sorrow in a vertical RecyclerView next to Audience Network
 * ads. onCreate starts a banner, an interstitial and a request for four native ads, and warns once
 * when no network is active. It then gives the messages and the native ad manager to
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
 * Screen that lists sad messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class DukkhoActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Supplied to the adapter in its constructor; load results return to this activity through the
     * Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView dukkho_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView dukkhoRecyclerView;
    /**
     * Holds just the latest interstitial: fbIniDukkho destroys the old one before replacing it,
     * and onDestroy frees the current one.
     */
    private InterstitialAd dukkho_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dukkho);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniDukkho();
        // By this point the ad loads have started, so they are attempted even when the alert about
        // no connection appears.
        checkConnection();
        // The last argument requests four native ads from the unit ID held in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("চোখের জল লুকিয়ে হাসতে শিখে গেছি, তাই কেউ আমার দুঃখ দেখে না।"));
        Item.add(new ViewModel("যাকে সবচেয়ে বেশি আপন ভেবেছিলাম, সেই আজ সবচেয়ে দূরে।"));
        Item.add(new ViewModel("কিছু কষ্ট থাকে, যা কাউকে বলা যায় না, শুধু বয়ে বেড়াতে হয়।"));
        Item.add(new ViewModel("ভাঙা মন নিয়েও প্রতিদিন সবার সামনে ভালো থাকার অভিনয় করি।"));
        Item.add(new ViewModel("স্মৃতিগুলো রয়ে গেল, শুধু মানুষটা হারিয়ে গেল।"));
        Item.add(new ViewModel("দুঃখ আসে বলেই সুখের দিনগুলোর মূল্য বুঝি।"));

        dukkhoRecyclerView = findViewById(R.id.dukkho_recyclerViewId);
        dukkhoRecyclerView.setHasFixedSize(true);
        dukkhoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        dukkhoRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Native ad errors are ignored: nothing retries and the adapter stays as it is.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Leaves without an exit animation, then calls fbIniDukkho, which destroys the current
     * interstitial and starts a new load; because finish has run before that ad loads, the
     * isFinishing check keeps it from showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniDukkho();
        finish();
    }

    /**
     * The null checks cover an onCreate that stopped before the ad fields were assigned.
     */
    @Override
    protected void onDestroy() {
        if (dukkho_adView != null) {
            dukkho_adView.destroy();
        }
        if (dukkho_interstitialAd != null) {
            dukkho_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must run after setContentView, because the container is found in the inflated layout; the
     * banner is added before loadAd so it fills its place once loaded.
     */
    public void fbbannerad() {
        dukkho_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.dukkho_banner_container);
        adContainer.addView(dukkho_adView);
        dukkho_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniDukkho() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; later calls destroy the previous ad so a single interstitial is
        // held.
        if (dukkho_interstitialAd != null) {
            dukkho_interstitialAd.destroy();
        }
        dukkho_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Shows the ad once it loads, unless finish has already been called on this
                // screen.
                if (!isFinishing()) {
                    dukkho_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        dukkho_interstitialAd.loadAd(
                dukkho_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null only when no default network exists, so a network that is
        // present but not connected does not raise the alert.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * With a null listener, Ok only closes the dialog and the screen remains usable.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
