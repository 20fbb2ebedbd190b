/*
 * Shows six fixed Bengali messages about fathers in a vertical RecyclerView alongside Audience
 * Network ads. onCreate starts a banner, an interstitial and a request for four native ads, and
 * warns once if no network is active. It then hands the messages and the native ad manager to
 * RecyclerViewAdapter, which onAdsLoaded refreshes. onDestroy frees the banner and the current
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
 * Screen that lists messages about fathers in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class BabaActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Given to the adapter at construction; load results come back to this activity through the
     * Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView baba_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView babaRecyclerView;
    /**
     * Only the newest interstitial is kept: fbIniBaba destroys the previous one before replacing
     * it, and onDestroy releases the current one.
     */
    private InterstitialAd baba_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baba);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniBaba();
        // The ad loads are already under way here, so they run even when the no-connection alert
        // is shown.
        checkConnection();
        // The final argument requests four native ads for the unit ID stored in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("বাবা হলেন সেই বটগাছ, যার ছায়ায় আমরা নিশ্চিন্তে বড় হই।"));
        Item.add(new ViewModel("নিজের সব শখ ভুলে বাবা আমাদের স্বপ্ন পূরণ করেন।"));
        Item.add(new ViewModel("বাবার কাঁধে চড়ে দেখা পৃথিবীটাই ছিল সবচেয়ে সুন্দর।"));
        Item.add(new ViewModel("বাবা কখনো মুখে বলেন না, কিন্তু তাঁর প্রতিটি কাজে লুকিয়ে থাকে ভালোবাসা।"));
        Item.add(new ViewModel("রোদে পুড়ে বাবা ঘরে ফেরেন, যেন আমরা ছায়ায় থাকতে পারি।"));
        Item.add(new ViewModel("পৃথিবীর সব উপহারের চেয়ে দামি বাবার একটি আশীর্বাদ।"));

        babaRecyclerView = findViewById(R.id.baba_recyclerViewId);
        babaRecyclerView.setHasFixedSize(true);
        babaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        babaRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * A native ad failure is ignored: no retry follows and the adapter is not touched.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Removes the exit animation, then calls fbIniBaba, which destroys the current interstitial
     * and starts a fresh load; that ad loads after finish, so its isFinishing check keeps it
     * hidden.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniBaba();
        finish();
    }

    /**
     * The null checks handle an onCreate that ended before the ad fields were assigned.
     */
    @Override
    protected void onDestroy() {
        if (baba_adView != null) {
            baba_adView.destroy();
        }
        if (baba_interstitialAd != null) {
            baba_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Needs setContentView to have run, because the container is found in the inflated layout; the
     * banner joins the container before loadAd so it appears in place once loaded.
     */
    public void fbbannerad() {
        baba_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.baba_banner_container);
        adContainer.addView(baba_adView);
        baba_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniBaba() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; afterwards the old ad is destroyed so just one interstitial is
        // held.
        if (baba_interstitialAd != null) {
            baba_interstitialAd.destroy();
        }
        baba_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Displays the ad as soon as it loads, unless finish has already been called on
                // this screen.
                if (!isFinishing()) {
                    baba_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        baba_interstitialAd.loadAd(
                baba_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null only when there is no default network, so a present
        // but unconnected network triggers no warning.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * Ok has a null listener, so pressing it only dismisses the dialog and leaves the screen in
     * use.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
