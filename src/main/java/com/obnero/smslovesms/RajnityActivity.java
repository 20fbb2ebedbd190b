/*
 * Shows a scrolling list of quotations next to banner, interstitial and native ads. onCreate
 * starts the ad SDK, loads a banner and an interstitial that shows itself once loaded, and shows a
 * dialog when no active network is reported. It then asks for native ads, wraps each quotation in
 * a ViewModel, and gives the list and the NativeAdsManager to RecyclerViewAdapter. When the native
 * ads arrive, onAdsLoaded has the adapter rebind. Pressing back starts another interstitial load
 * before the screen closes, and onDestroy releases the banner and interstitial.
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
 * Implementing NativeAdsManager.Listener routes native ad results to onAdsLoaded and onAdError on
 * this activity.
 */
public class RajnityActivity extends AppCompatActivity implements NativeAdsManager.Listener{


    private RecyclerView rajnityRecyclerView;
    RecyclerViewAdapter adapter;
    /**
     * Holds the quotations in display order. It is filled once in onCreate and handed to the
     * adapter, so list order here is row order on screen.
     */
    ArrayList<ViewModel> Item;
    private AdView rajnity_adView;

    /**
     * Holds the interstitial most recently created by fbIniRajnity; each call replaces it, and
     * onDestroy releases whichever one is current.
     */
    private InterstitialAd rajnity_interstitialAd;

    /**
     * Created in onCreate and shared with the adapter, which receives this same manager instance.
     */
    NativeAdsManager nativeAdsManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajnity);

        // Runs before any ad object is built, so the banner, interstitial and native manager below
        // all start after SDK initialization.
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniRajnity();

        // Only warns; ad requests and list setup continue even when no network is active.
        checkConnection();

        // The final argument, 4, is how many native ads are requested in one batch.
        nativeAdsManager = new NativeAdsManager(
                this,
                getResources().getString(R.string.facebook_native_ad_unit_id),
                4);
        // Loading is asynchronous; results come back through onAdsLoaded or onAdError.
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);




        // Each entry is the quote text, a newline, then a dash and the attribution; one entry also
        // ends with an extra trailing newline.
        Item= new ArrayList<>();
        Item.add(new ViewModel("শয়তানের প্রার্থনায় বৃষ্টি নামে না, ঝড় আসে; তাতে অসংখ্য সৎ মানুষের মৃত্যু ঘটে\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("বুদ্ধিজীবীরা এখন বিভক্ত তিন গোত্রে। ভন্ড, ভন্ডতর, ভন্ডতম\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("বেতন বাঙলাদেশে এক রাষ্ট্রীয় প্রতারণা। এক মাস খাটিয়ে এখানে পাঁচ দিনের পারিশ্রমিক দেয়া হয়\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("একনায়কেরা এখন গণতন্ত্রের স্তব করে, পুজিঁপতিরা ব্যস্ত থাকে সমাজতন্ত্রের প্রশংসায়\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("প্রাক্তন বিদ্রোহীদের কবরে যখন স্মৃতিসৌধ মাথা তোলে, নতুন বিদ্রোহীরা তখন কারাগারে ঢোকে, ফাসিঁকাঠে ঝোলে\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("পাকিস্তানিদের আমি অবিশ্বাস করি, যখন তারা গোলাপ নিয়ে আসে, তখনও\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("আধুনিক প্রচার মাধ্যমগুলো অসংখ্য শুয়োর বৎসকে মহামানব রূপে প্রতিষ্ঠিত করেছে\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("‘মিনিষ্টার’ শব্দের মূল অর্থ ভৃত্য। বাঙলাদেশের মন্ত্রীদের দেখে শব্দটির মূল অর্থই মনে পড়ে\n" +
                "- হুমায়ূন আজাদ\n"));
        Item.add(new ViewModel("আগে কারো সাথে পরিচয় হ’লে জানতে ইচ্ছে হতো সে কী পাশ? এখন কারো সাথে দেখা হ’লে জানতে ইচ্ছে হয় সে কী ফেল?\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("মানুষ সিংহের প্রশংসা করে, কিন্তু আসলে গাধাকেই পছন্দ করে\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("খনো বিষের পেয়ালা ঠোঁটের সামনে তুলে ধরা হয় নি, তুমি কথা বলো\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("শেয়ার মার্কেটে কোন ইনভেস্টর নাই, সব জুয়াড়ি\n" +
                "- আবুল মাল আব্দুল মুহিত"));
        Item.add(new ViewModel("ধর্ম ভিত্তিক রাজনীতি হল বিখাউজের মত, তিনি বলেন, এটি সেরে গেলে চুলকানোর আরাম আর পাওয়া যাবে না\n" +
                "- মতিকণ্ঠ"));
        Item.add(new ViewModel("ব্যবসায়ীদের বিরুদ্ধে মামলা হলে খোদার আরশ রিখটার স্কেলে ১১ মাত্রায় কেঁপে ওঠে।\n" +
                "- মতিকণ্ঠ"));
        Item.add(new ViewModel("রাজনীতীর নেয় বিজ্ঞানেও শেষ কথা বলিয়া কিছু নাই\n" +
                "- মতিকণ্ঠ"));
        Item.add(new ViewModel("কিছু কথা থাক না গুপন!\n" +
                "- মতিকণ্ঠ"));
        Item.add(new ViewModel("রাজনীতি ও সংস্কৃতি সম্পুর্ণ বিপরীত বস্তু ; একটি ব্যাধি অপরটি স্বাস্থ্য\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("বাঙালি আন্দোলন করে, সাধারণত ব্যর্থ হয়, কখনো কখনো সফল হয়; এবং সফল হওয়ার পর মনে থাকে না কেনো তারা আন্দোলন করেছিলো\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("সৌন্দর্য রাজনীতির থেকে সব সময়ই উৎকৃষ্ট\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("তৃতীয় বিশ্বের নেতা হওয়ার জন্যে দুটি জিনিশ দরকার : বন্দুক ও কবর\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("একজন চাষী বা নদীর মাঝি সাংস্কৃতিকভাবে যতোটা মূল্যবান, সারা সচিবালয় ও মন্ত্রীপরিষদও ততোটা মূল্যবান নয়\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("মৌলিকতা হচ্ছে মঞ্চ থেকে দূরে অবস্থান\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("এখানকার একাডেমিগুলো সব ক্লান্ত গর্দভ; মুলো খাওয়া ছাড়া ওগুলোর পক্ষে আর কিছু অসম্ভব\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("পৃথিবীতে রাজনীতি থাকবেই। নইলে ওই অপদার্থ অসৎ লোভী দুষ্ট লোকগুলো কী করবে?\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("বিপ্লবীদের বেশি দিন বাঁচা ঠিক নয়। বেশি বাঁচলেই তারা প্রতিক্রিয়াশীল হয়ে ওঠে।\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("শ্রেষ্ঠ মানুষের অনুসারীরাও কতোটা নিকৃষ্ট হ'তে পারে চারদিকে তাকালেই তা বোঝা যায়\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("আমি এতো শক্তিমান আগে জানা ছিলো না। আজকাল মিত্র নয়, শত্রুদের সংখ্যা দেখে আত্মবিশ্বাস ফিরে পাই।\n" +
                "- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("প্রতিটি দগ্ধ গ্রন্থ সভ্যতাকে নতুন আলো দেয়\n" +
                "- হুমায়ূন আজাদ"));


        rajnityRecyclerView = findViewById(R.id.rajnity_recyclerViewId);
        // Fixed size tells RecyclerView that adapter changes do not alter the view's own
        // dimensions, so it can skip re-measuring itself.
        rajnityRecyclerView.setHasFixedSize(true);
        rajnityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built after nativeAdsManager exists because the adapter takes it as an argument
        // alongside the quotation list.
        adapter = new RecyclerViewAdapter(this,Item,nativeAdsManager);
        rajnityRecyclerView.setAdapter(adapter);

    }

    /**
     * Rebinds every row with notifyDataSetChanged so the adapter can use the now-loaded native
     * ads; it relies on adapter having been set at the end of onCreate.
     */
    @Override
    public void onAdsLoaded() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed native load is ignored; the list stays as it was first bound.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    //----facebook---Rajnity Ads --------
    public void fbbannerad(){
        // Creates a 50dp-high banner and adds it to rajnity_banner_container before loadAd, so the
        // ad fills that slot when it arrives.
        rajnity_adView = new AdView(RajnityActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.rajnity_banner_container);
        adContainer.addView(rajnity_adView);
        rajnity_adView.loadAd();
    }
    /**
     * Creates and loads a new interstitial each time it is called, replacing the previous field
     * value, which is destroyed first. AudienceNetworkAds.initialize is repeated here, so this
     * method does not depend on onCreate having run it.
     */
    public void fbIniRajnity() {

        AudienceNetworkAds.initialize(this);
        // Releasing the old interstitial before replacing the field keeps repeated calls, such as
        // the one from onBackPressed, from leaving earlier ads alive.
        if (rajnity_interstitialAd != null) {
            rajnity_interstitialAd.destroy();
        }
        rajnity_interstitialAd = new InterstitialAd(RajnityActivity.this, getString(R.string.fb_instanstial_ads));
        // Only onAdLoaded does anything; display, dismiss, click, impression and error events are
        // all ignored, so a failed load passes silently.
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
            // The ad is shown as soon as it loads unless the activity is finishing, which stops a
            // late load from appearing over a closing screen.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                if (!isFinishing()) {
                    rajnity_interstitialAd.show();
                }
            }
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, so callbacks apply to this particular
        // load.
        rajnity_interstitialAd.loadAd(
                rajnity_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Releases the banner and the interstitial before the activity goes away. The native ad
     * manager has no destroy.
     */
    @Override
    protected void onDestroy() {
        // Each ad is destroyed only if it was created, so onDestroy still works when onCreate
        // stopped before building them.
        if (rajnity_adView != null) {
            rajnity_adView.destroy();
        }
        if (rajnity_interstitialAd != null) {
            rajnity_interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * The transition is turned off so the screen closes without animation. A fresh interstitial
     * load starts as the screen closes; its onAdLoaded does not show it after finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both enter and exit animations replaces the default closing transition.
        overridePendingTransition(0,0);
        fbIniRajnity();
        finish();

    }


    private void checkConnection(){
        // The system service is fetched through the application context, so the manager is not
        // tied to this activity instance.
        ConnectivityManager conman=(ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo checkInfo = conman.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no default network is active, and only that case
        // shows the dialog; a connected network without internet access does not.
        if (checkInfo==null)
            showAlertDialouge();

    }
    private void showAlertDialouge() {
        // Its single "Ok" button has a null listener, so tapping it only dismisses the dialog.
        new  AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }

}
