/*
 * Presents six fixed Bangla messages in a RecyclerView and places Audience Network ads around
 * them. onCreate initializes the SDK, attaches and loads the banner, starts an interstitial that
 * shows itself once loaded, warns if no network is active, then requests native ads and passes the
 * NativeAdsManager with the message list to RecyclerViewAdapter. When native ads arrive,
 * onAdsLoaded redraws the list. Back reloads the interstitial, which stays hidden because the
 * screen is finishing, and onDestroy releases the banner and interstitial.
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
 * Screen that lists messages about society in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class SomajActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView somaj_adView;
    /**
     * MainActivityTest fetches this field by reflection as Item, so the name must not change.
     */
    ArrayList<ViewModel> Item;
    private RecyclerView somajRecyclerView;
    /**
     * Replaced on every fbIniSomaj call; onDestroy destroys only the instance held here when it
     * runs.
     */
    private InterstitialAd somaj_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before fbbannerad, which finds the banner container in this layout and would
        // get null otherwise.
        setContentView(R.layout.activity_somaj);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniSomaj();
        // The warning does not stop onCreate, so the list is still built when there is no network.
        checkConnection();
        // Asks for up to four native ads for the placement ID in string resources; the adapter
        // receives this same manager.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Insertion order is display order; the home-screen test expects the first entry in row 0.
        Item = new ArrayList<>();
        Item.add(new ViewModel("একটি ভালো সমাজ গড়ে ওঠে প্রতিটি মানুষের ছোট ছোট সৎ কাজে।"));
        Item.add(new ViewModel("প্রতিবেশীর বিপদে পাশে দাঁড়ানোই সামাজিক মানুষের পরিচয়।"));
        Item.add(new ViewModel("শিক্ষা ছাড়া কোনো সমাজ আলোর পথ খুঁজে পায় না।"));
        Item.add(new ViewModel("অন্যায় দেখে চুপ থাকাও সমাজের প্রতি এক ধরনের অন্যায়।"));
        Item.add(new ViewModel("ধনী-গরিবের ব্যবধান কমলেই সমাজে শান্তি ফিরে আসে।"));
        Item.add(new ViewModel("নিজে বদলাও, তবেই বদলে যাবে তোমার চারপাশের সমাজ।"));

        somajRecyclerView = findViewById(R.id.somaj_recyclerViewId);
        somajRecyclerView.setHasFixedSize(true);
        somajRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        somajRecyclerView.setAdapter(adapter);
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
        // Zero for both ids means no enter or exit animation, which the category test checks.
        overridePendingTransition(0, 0);
        // A fresh interstitial loads, but its onAdLoaded sees isFinishing and does not show it, so
        // no ad appears on exit.
        fbIniSomaj();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that onCreate never assigned.
        if (somaj_adView != null) {
            somaj_adView.destroy();
        }
        if (somaj_interstitialAd != null) {
            somaj_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void fbbannerad() {
        somaj_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.somaj_banner_container);
        // Added to the container before loadAd so the banner appears in place; the banner test
        // reads it as the container's first child.
        adContainer.addView(somaj_adView);
        somaj_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniSomaj() {
        AudienceNetworkAds.initialize(this);
        // Releases the previous ad before the field is overwritten, after which onDestroy could
        // not reach it.
        if (somaj_interstitialAd != null) {
            somaj_interstitialAd.destroy();
        }
        somaj_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Loading is asynchronous and may finish after back; this check keeps the ad off a
                // closing screen.
                if (!isFinishing()) {
                    // Reads the field at callback time, so the interstitial held there then is the
                    // one shown.
                    somaj_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        somaj_interstitialAd.loadAd(
                somaj_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // The warning appears only for a null active network; a network that is present is not
        // checked further.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    private void showAlertDialouge() {
        // Ok carries a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
