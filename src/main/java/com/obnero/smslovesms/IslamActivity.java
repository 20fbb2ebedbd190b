/*
 * Shows six fixed Bengali Islamic messages in a vertical RecyclerView next to Audience Network
 * ads. onCreate starts a banner, an interstitial and a request for four native ads, and warns once
 * when no network is active. It then passes the messages and the native ad manager to
 * RecyclerViewAdapter, which onAdsLoaded refreshes once those ads arrive. onDestroy releases the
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
 * Screen that lists Islamic messages in a RecyclerView, with a banner, an interstitial and native ads
 * handed to the adapter.
 */
public class IslamActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    /**
     * Passed to the adapter through its constructor; load results come back to this activity
     * through the Listener callbacks.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView islam_adView;
    ArrayList<ViewModel> Item;
    private RecyclerView islamRecyclerView;
    /**
     * Holds only the latest interstitial: fbIniIslam destroys the previous one before replacing
     * it, and onDestroy releases whichever is current.
     */
    private InterstitialAd islam_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islam);
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniIslam();
        // Runs after the ad loads have started, so they are attempted even if the no-connection
        // alert appears.
        checkConnection();
        // The final argument requests four native ads from the unit ID kept in string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Item = new ArrayList<>();
        Item.add(new ViewModel("আল্লাহর উপর ভরসা রাখো, তিনি কখনো তাঁর বান্দাকে নিরাশ করেন না।"));
        Item.add(new ViewModel("নামাজ মুমিনের জন্য প্রশান্তি, যা মনকে সব দুশ্চিন্তা থেকে মুক্ত রাখে।"));
        Item.add(new ViewModel("সৎ পথে অল্প উপার্জনও অসৎ পথের অঢেল সম্পদের চেয়ে উত্তম।"));
        Item.add(new ViewModel("ধৈর্য ধরো, কষ্টের পরেই আল্লাহ স্বস্তি দান করেন।"));
        Item.add(new ViewModel("মা-বাবার সাথে সদ্ব্যবহার করো, তাঁদের দোয়ায় জীবন সহজ হয়।"));
        Item.add(new ViewModel("প্রতিটি দিন শুরু হোক আল্লাহর নাম নিয়ে, শেষ হোক শুকরিয়া আদায় করে।"));

        islamRecyclerView = findViewById(R.id.islam_recyclerViewId);
        islamRecyclerView.setHasFixedSize(true);
        islamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        islamRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws the list so the adapter can place the native ads that have just loaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Native ad failures are dropped; no retry is made and the adapter is left unchanged.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Closes without an exit animation, then calls fbIniIslam, which destroys the current
     * interstitial and starts a new load; because finish has run before that ad loads, its
     * isFinishing check keeps it hidden.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        fbIniIslam();
        finish();
    }

    /**
     * The null checks cover an onCreate that stopped before the ad fields were assigned.
     */
    @Override
    protected void onDestroy() {
        if (islam_adView != null) {
            islam_adView.destroy();
        }
        if (islam_interstitialAd != null) {
            islam_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must follow setContentView, since the container comes from the inflated layout; the banner
     * is added before loadAd so it appears in place once loaded.
     */
    public void fbbannerad() {
        islam_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.islam_banner_container);
        adContainer.addView(islam_adView);
        islam_adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, then makes and loads a new one, which shows as soon as it
     * has loaded unless the screen is finishing. Called from both onCreate and onBackPressed.
     */
    public void fbIniIslam() {
        AudienceNetworkAds.initialize(this);
        // Null on the first call; subsequent calls destroy the old ad so only one interstitial is
        // held.
        if (islam_interstitialAd != null) {
            islam_interstitialAd.destroy();
        }
        islam_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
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
                    islam_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        islam_interstitialAd.loadAd(
                islam_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null only when there is no default network, so a present
        // but unconnected network passes without a warning.
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * The Ok button has a null listener, so it only dismisses the dialog and leaves the screen
     * usable.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
