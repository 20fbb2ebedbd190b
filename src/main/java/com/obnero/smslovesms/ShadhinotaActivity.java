/*
 * Fills a screen with six fixed Bangla messages and surrounds them with Audience Network ads.
 * onCreate initializes the SDK, places and loads the banner, starts an interstitial that shows
 * itself once loaded, warns when no network is active, then requests native ads and gives the
 * NativeAdsManager and message list to RecyclerViewAdapter. onAdsLoaded redraws the list when the
 * native ads arrive. Back reloads the interstitial, which stays hidden because the screen is
 * finishing, and onDestroy releases the banner and interstitial.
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
 * Screen that lists independence messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class ShadhinotaActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView shadhinota_adView;
    /**
     * MainActivityTest reads this field by reflection under the name Item, so renaming it breaks
     * that test.
     */
    ArrayList<ViewModel> Item;
    private RecyclerView shadhinotaRecyclerView;
    /**
     * Replaced on each fbIniShadhinota call; onDestroy destroys whichever instance is held here at
     * that moment.
     */
    private InterstitialAd shadhinota_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede fbbannerad, which looks up the banner container in this layout and would
        // find null without it.
        setContentView(R.layout.activity_shadhinota);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniShadhinota();
        // The warning dialog does not stop onCreate, so the list below is still built with no
        // network.
        checkConnection();
        // Requests up to four native ads for the placement ID in string resources; this same
        // manager goes to the adapter.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Rows appear in this order; the home-screen test expects the first entry in row 0.
        Item = new ArrayList<>();
        Item.add(new ViewModel("লাখো শহীদের রক্তে লেখা আমাদের স্বাধীনতার নাম।"));
        Item.add(new ViewModel("স্বাধীন দেশের মুক্ত বাতাসে শ্বাস নিতে পারাই সবচেয়ে বড় গর্ব।"));
        Item.add(new ViewModel("লাল-সবুজের পতাকা আমাদের আত্মত্যাগের অমর চিহ্ন।"));
        Item.add(new ViewModel("একাত্তরের বীরদের ঋণ কখনো শোধ হবার নয়।"));
        Item.add(new ViewModel("স্বাধীনতা রক্ষা করাই হোক আমাদের প্রতিদিনের শপথ।"));
        Item.add(new ViewModel("মহান স্বাধীনতা দিবসে সকল শহীদের প্রতি বিনম্র শ্রদ্ধা।"));

        shadhinotaRecyclerView = findViewById(R.id.shadhinota_recyclerViewId);
        shadhinotaRecyclerView.setHasFixedSize(true);
        shadhinotaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        shadhinotaRecyclerView.setAdapter(adapter);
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
        // Passing 0 for both ids disables the enter and exit animations, as the category test
        // checks.
        overridePendingTransition(0, 0);
        // The new interstitial loads, but onAdLoaded sees isFinishing and skips show, so nothing
        // appears as the screen closes.
        fbIniShadhinota();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that onCreate never assigned.
        if (shadhinota_adView != null) {
            shadhinota_adView.destroy();
        }
        if (shadhinota_interstitialAd != null) {
            shadhinota_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void fbbannerad() {
        shadhinota_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.shadhinota_banner_container);
        // The AdView joins the container before loadAd, so the banner appears in place; the banner
        // test reads it as the container's first child.
        adContainer.addView(shadhinota_adView);
        shadhinota_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniShadhinota() {
        AudienceNetworkAds.initialize(this);
        // The old ad is destroyed before the field is reassigned, since onDestroy could not reach
        // it afterwards.
        if (shadhinota_interstitialAd != null) {
            shadhinota_interstitialAd.destroy();
        }
        shadhinota_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // The load completes asynchronously, possibly after back was pressed; this check
                // stops the ad showing on a closing screen.
                if (!isFinishing()) {
                    // Reads the field when the callback fires, so it shows the interstitial the
                    // field holds then.
                    shadhinota_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        shadhinota_interstitialAd.loadAd(
                shadhinota_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Only a null active network produces the warning; an existing network is not checked any
        // further.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    private void showAlertDialouge() {
        // Ok has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
