/*
 * Shows six fixed Bengali Eid greetings in a vertical RecyclerView alongside Audience Network ads.
 * onCreate starts a banner, an interstitial and a request for four native ads, and warns once if
 * no network is active. It then hands the greetings and the native ad manager to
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
 * Screen that lists Eid greetings in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class EidActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Given to the adapter in its constructor; load results reach this activity through the
     * Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView eid_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView eidRecyclerView;
    /**
     * Keeps only the newest interstitial: fbIniEid destroys the old one before replacing it, and
     * onDestroy releases the current one.
     */
    private InterstitialAd eid_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniEid();
        // The ad loads have already begun here, so they go ahead even when the no-connection alert
        // is shown.
        checkConnection();
        // The last argument asks for four native ads from the unit ID stored in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("ঈদের চাঁদ উঠেছে আকাশে, তোমার জীবন ভরে উঠুক খুশিতে। ঈদ মোবারক!"));
        Item.add(new ViewModel("নতুন জামা, মিষ্টি সেমাই আর প্রিয়জনের হাসি, এই তো ঈদের আনন্দ।"));
        Item.add(new ViewModel("ঈদের এই দিনে সব অভিমান ভুলে বুকে বুক মেলাই। ঈদ মোবারক!"));
        Item.add(new ViewModel("ঈদের খুশি ভাগ করে নিলে তা আরও বড় হয়ে ফিরে আসে।"));
        Item.add(new ViewModel("এক মাস সিয়াম সাধনার পর এলো খুশির ঈদ, সবাইকে জানাই শুভেচ্ছা।"));
        Item.add(new ViewModel("গরিব-দুঃখীর মুখে হাসি ফোটানোই ঈদের সবচেয়ে বড় উপহার।"));

        eidRecyclerView = findViewById(R.id.eid_recyclerViewId);
        eidRecyclerView.setHasFixedSize(true);
        eidRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        eidRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Native ad failures are ignored; nothing retries and the adapter is not changed.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Closes with no exit animation, then calls fbIniEid, which destroys the current interstitial
     * and starts another load; finish has run before that ad loads, so the isFinishing check stops
     * it from showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniEid();
        finish();
    }

    /**
     * The null checks cover an onCreate that ended before the ad fields were set.
     */
    @Override
    protected void onDestroy() {
        if (eid_adView != null) {
            eid_adView.destroy();
        }
        if (eid_interstitialAd != null) {
            eid_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must come after setContentView, since the container is looked up in the inflated layout; the
     * banner is added before loadAd so it shows in place once loaded.
     */
    public void fbbannerad() {
        eid_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.eid_banner_container);
        adContainer.addView(eid_adView);
        eid_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniEid() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; later the old ad is destroyed so only one interstitial is held.
        if (eid_interstitialAd != null) {
            eid_interstitialAd.destroy();
        }
        eid_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                // Shows the ad as soon as it loads, unless finish has already been called on this
                // screen.
                if (!isFinishing()) {
                    eid_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        eid_interstitialAd.loadAd(
                eid_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null only when there is no default network, so a network that
        // exists but is not connected raises no alert.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * Ok carries a null listener, so it just closes the dialog and the screen stays usable.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
