/*
 * Builds a screen around six fixed Bangla messages and fits Audience Network ads around them.
 * onCreate initializes the SDK, fills the banner container, starts an interstitial that shows
 * itself once loaded, warns when no network is active, then requests native ads and hands the
 * NativeAdsManager and the message list to RecyclerViewAdapter. When native ads arrive,
 * onAdsLoaded redraws the list. Back reloads the interstitial, which stays hidden because the
 * screen is finishing, and onDestroy releases the banner and the interstitial.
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
 * Screen that lists love messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class LoveActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView love_adView;
    /**
     * MainActivityTest reads this field by reflection under the exact name Item, so renaming it
     * breaks that test.
     */
    ArrayList<ViewModel> Item;
    private RecyclerView loveRecyclerView;
    /**
     * Replaced on each fbIniLove call; onDestroy destroys whichever instance this field holds at
     * that time.
     */
    private InterstitialAd love_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because fbbannerad looks up the banner container in it and
        // would get null otherwise.
        setContentView(R.layout.activity_love);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniLove();
        // The warning dialog does not stop onCreate, so the list below is still built when there
        // is no network.
        checkConnection();
        // Asks for up to four native ads for the placement ID in string resources; the adapter
        // later receives this same manager.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Entries are shown in this order; the home-screen test expects the first entry in row 0.
        Item = new ArrayList<>();
        Item.add(new ViewModel("তোমার একটুখানি হাসি আমার সারাদিনের সব ক্লান্তি মুছে দেয়।"));
        Item.add(new ViewModel("ভালোবাসা মানে দূরে থেকেও প্রতিটি মুহূর্তে পাশে থাকার অনুভব।"));
        Item.add(new ViewModel("তুমি আছো বলেই আমার আকাশে প্রতিদিন নতুন করে রোদ ওঠে।"));
        Item.add(new ViewModel("হাজার মানুষের ভিড়েও আমার চোখ শুধু তোমাকেই খোঁজে।"));
        Item.add(new ViewModel("ভালোবাসি কথাটা ছোট, কিন্তু তোমার জন্য এর মানে আমার পুরো পৃথিবী।"));
        Item.add(new ViewModel("তোমার হাতটা ধরে থাকলে পথ যত লম্বাই হোক, ভয় লাগে না।"));

        loveRecyclerView = findViewById(R.id.love_recyclerViewId);
        loveRecyclerView.setHasFixedSize(true);
        loveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        loveRecyclerView.setAdapter(adapter);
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
        // Zero for both resource ids means no enter or exit animation; the category test checks
        // both values.
        overridePendingTransition(0, 0);
        // The new interstitial starts loading, but its onAdLoaded sees isFinishing and does not
        // show it, so no ad appears on the way out.
        fbIniLove();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover fields that onCreate never assigned.
        if (love_adView != null) {
            love_adView.destroy();
        }
        if (love_interstitialAd != null) {
            love_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void fbbannerad() {
        love_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.love_banner_container);
        // The AdView goes into the container before loadAd, so the banner appears in place; the
        // banner test reads it as the container's first child.
        adContainer.addView(love_adView);
        love_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniLove() {
        AudienceNetworkAds.initialize(this);
        // Destroying before reassigning releases the old ad, which onDestroy could no longer reach
        // once the field changes.
        if (love_interstitialAd != null) {
            love_interstitialAd.destroy();
        }
        love_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Loading is asynchronous and may end after back has begun; this check keeps the
                // ad off a closing screen.
                if (!isFinishing()) {
                    // Reads the field at callback time, so it shows whichever interstitial the
                    // field holds then.
                    love_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        love_interstitialAd.loadAd(
                love_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Only a null active network triggers the warning; a network that is present is not
        // checked further.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    private void showAlertDialouge() {
        // The Ok button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
