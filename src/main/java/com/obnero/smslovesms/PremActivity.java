/*
 * Shows six fixed Bangla messages in a RecyclerView with Audience Network ads around them.
 * onCreate initializes the SDK, attaches and loads the banner, starts an interstitial that shows
 * itself on load, warns if no network is active, then requests native ads and passes the
 * NativeAdsManager with the message list to RecyclerViewAdapter. onAdsLoaded redraws the list when
 * those ads arrive. Back reloads the interstitial, which stays hidden because the screen is
 * finishing, and onDestroy releases the banner and the interstitial.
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
 * Screen that lists romantic messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class PremActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView prem_adView;
    /**
     * MainActivityTest looks this field up by reflection as Item, so the name must stay exactly
     * this.
     */
    ArrayList<ViewModel> Item;
    private RecyclerView premRecyclerView;
    /**
     * Replaced on every fbIniPrem call; onDestroy destroys only the instance held here when it
     * runs.
     */
    private InterstitialAd prem_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before fbbannerad, which finds the banner container in this layout and would
        // get null without it.
        setContentView(R.layout.activity_prem);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniPrem();
        // The warning does not halt onCreate, so the list is still filled when offline.
        checkConnection();
        // Requests up to four native ads for the placement ID from string resources; the same
        // manager is given to the adapter below.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Display order follows insertion; the home-screen test expects the first entry in row 0.
        Item = new ArrayList<>();
        Item.add(new ViewModel("বৃষ্টির রাতে তোমার কথা ভাবলে মনটা অকারণেই রঙিন হয়ে যায়।"));
        Item.add(new ViewModel("তোমার চোখে চোখ পড়লেই আমি সব কথা ভুলে যাই।"));
        Item.add(new ViewModel("চাঁদটা আজ একটু বেশিই সুন্দর, হয়তো সে-ও তোমার কথা ভাবছে।"));
        Item.add(new ViewModel("তোমার একটা মেসেজের অপেক্ষায় ফোনটা বারবার হাতে নিই।"));
        Item.add(new ViewModel("প্রেম এসেছিল নিঃশব্দে, আর থেকে গেল হৃদয়ের সবচেয়ে কাছে।"));
        Item.add(new ViewModel("তোমার নামটা লিখতে লিখতেই ডায়েরির পাতা ফুরিয়ে যায়।"));

        premRecyclerView = findViewById(R.id.prem_recyclerViewId);
        premRecyclerView.setHasFixedSize(true);
        premRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        premRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both ids set to 0 turn off the enter and exit animations, which the category test
        // checks.
        overridePendingTransition(0, 0);
        // The reload runs, but its onAdLoaded finds the screen finishing and skips show, so no ad
        // appears while leaving.
        fbIniPrem();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that onCreate never assigned.
        if (prem_adView != null) {
            prem_adView.destroy();
        }
        if (prem_interstitialAd != null) {
            prem_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void fbbannerad() {
        prem_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.prem_banner_container);
        // Added to the container before loadAd so the banner shows in place; the banner test reads
        // it as the container's first child.
        adContainer.addView(prem_adView);
        prem_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniPrem() {
        AudienceNetworkAds.initialize(this);
        // Releases the old ad before the field is overwritten; afterwards onDestroy could no
        // longer reach it.
        if (prem_interstitialAd != null) {
            prem_interstitialAd.destroy();
        }
        prem_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // The load finishes asynchronously, possibly after back; this check keeps the ad
                // from showing on a closing screen.
                if (!isFinishing()) {
                    // Reads the field at callback time, so the interstitial the field holds then
                    // is the one shown.
                    prem_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        prem_interstitialAd.loadAd(
                prem_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network is the only case that warns; a present network is not tested
        // further.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    private void showAlertDialouge() {
        // With a null listener on Ok, pressing it just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
