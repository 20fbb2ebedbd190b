/*
 * Shows a scrolling list of Bengali quotations together with Audience Network banner, interstitial
 * and native ads. onCreate builds the banner and the interstitial, warns when no network is
 * active, and starts loading native ads. It then fills an in-memory list of ViewModel entries and
 * hands that list and the native ad manager to RecyclerViewAdapter. When the native ads arrive,
 * onAdsLoaded asks the adapter to redraw. The banner and interstitial live in fields so that
 * onDestroy can release them, and the interstitial shows itself as soon as it finishes loading.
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
 * The activity registers itself as the native ads listener, so onAdsLoaded and onAdError below are
 * the callbacks for nativeAdsManager.
 */
public class NariActivity extends AppCompatActivity implements  NativeAdsManager.Listener {

    /**
     * Created in onCreate before the adapter, because the adapter constructor receives it.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;
    private AdView nari_adView;
    /**
     * Backing list for the adapter, filled once in onCreate and not changed anywhere else in this
     * class.
     */
    ArrayList<ViewModel> Item;
    private RecyclerView nariRecyclerView;
    /**
     * Replaced on every fbIniNari call and destroyed in onDestroy.
     */
    private com.facebook.ads.InterstitialAd nari_interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nari);
        // Initialises the Audience Network SDK before any ad object is created; fbIniNari repeats
        // this call each time it runs.
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniNari();
        // Only shows a dialog, so the ad loading and list setup below still run when no network is
        // active.
        checkConnection();
        // The last argument asks the manager for up to four native ads for the unit id stored in
        // resources.
        nativeAdsManager = new NativeAdsManager(this,getResources().getString(R.string.facebook_native_ad_unit_id),4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Each string added below holds a quote, then a newline, then a dash line naming its
        // source.
        Item = new ArrayList<>();
        Item.add(new ViewModel("যে গর্ভ তোমাকে ধারন করেছে সে গর্ভধারিণী মায়ের প্রতি কর্তব্য কর ও শ্রদ্ধা নিবেদন কর\n- আল কুরআন"));
        Item.add(new ViewModel("পৃথিবী জুড়ে প্রতিটি নরনারী এখন মনে করে তাদের জীবন ব্যর্থ; কেননা তারা অভিনেতা বা অভিনেত্রী হতে পারেনি\n- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("বিশ্বের নারী নেতারা নারীদের প্রতিনিধি নয়; তারা সবাই রুগ্ন পিতৃতন্ত্রের প্রিয় সেবাদাসী\n- হুমায়ূন আজাদ"));

        Item.add(new ViewModel("যে নারীকে ঘুমন্ত অবস্থায় সুন্দর দেখায় সেই প্রকৃত রূপবতী\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("মেয়েরা ব্যাক্তিগত চাহিদার কাছে কখনো পরাজিত হয় না\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("প্রতিটা মেয়ে হয়ত তার স্বামীর কাছে রানী হয়ে থাকতে পারে না। কিন্তু প্রতিটা মেয়েই তার বাবার কাছে রাজকন্যা হয়ে থাকে\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("মহিলাদের ঘ্রাণশক্তি খুবই প্রবল। আমার এক বন্ধুপত্নী স্বামীর সাথে টেলিফোনে আলাপের সময়ও তার স্বামীর মুখে হুইস্কির ঘ্রাণ পান।\n- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("ও যৌবন ঘুমেরই স্বপন সাধন বিনে নারীর সনে হারাইলাম মূলধন\n- হাসন রাজা"));
        Item.add(new ViewModel("শাড়ি প’রে শুধু শুয়ে থাকা যায়; এজন্যে বাঙালি নারীদেরহাঁটা হচ্ছে চলমান শোয়া\n- হুমায়ূন আজাদ"));
        Item.add(new ViewModel("পুরুষদের আহত করার কৌশল মেয়েরা খুব তাড়াতাড়ি শিখে ফেলে এবং তা ব্যবহারও করে চমৎকার ভাবে। কেউ তার প্রতিভার বাইরে যেতে পারে না\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("অসুন্দর মেয়েদেরও মাঝে মাঝে অপরূপ রূপবতী মনে হয়, যেমন গায়ে-হলুদের দিন। শুধু এই দিনটিতেই কোনো বিচিত্র কারণে তারা দেবীমূর্তির মত হয়ে যায়\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("কী কথা তাহার সাথে? - তার সাথে! আকাশের আড়ালে আকাশে মৃত্তিকার মতো তুমি আজ : তার প্রেম ঘাস হয়ে আসে।\n- জীবনানন্দ দাশ"));
        Item.add(new ViewModel("তরুণী মেয়েদের হঠাৎ আসা আবেগ হঠাৎ চলে যায়। আবেগকে বাতাস না দিলেই হলো। আবেগ বায়বীয় ব্যাপার, বাতাস পেলেই তা বাড়ে। অন্য কিছুতে বাড়ে না।\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("কাজল ছাড়া মেয়ে দুধ ছাড়া চায়ের মত\n- হুমায়ূন আহমেদ"));

        Item.add(new ViewModel("মেয়েমানুষের এরকম হয়, ওরকম হয়, সব রকম হয়, শুধু মনের মত হয় না।\n- মানিক বন্দ্যোপাধ্যায়"));
        Item.add(new ViewModel("ও মেয়ে, শুনছ ! বাইরে খানিক মেলে দাও তো এসব দুঃখ তোমার একদম গেছে ভিজে... হাওয়ার একটি গুণ চমৎকার কিছু দুঃখ উড়িয়ে নেয় নিজে।\n- তসলিমা নাসরিন"));
        Item.add(new ViewModel("মেয়েরা গোছানো মানুষ পছন্দ করে না। মেয়েরা পছন্দ করে অগোছালো মানুষ\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("মেয়েদের স্বভাবই হচ্ছে হালকা জিনিস নিয়ে মাতামাতি করা\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("যে সমাজে শিক্ষিত, স্বনির্ভর, সচেতন মেয়ের সংখ্যা বেশি, সেই সমাজে বিচ্ছেদের সংখ্যাটা বেশি, বিয়ের সংখ্যাটা কম।\n- তসলিমা নাসরিন"));
        Item.add(new ViewModel("পৃথিবীতে বা সমুদ্রে যত হিংস্র প্রাণী আছে সবছেয়ে বৃহত্তম প্রাণী হল মেয়েরা।\n- মেনানডির"));
        Item.add(new ViewModel("নারীর বয়স তার দেহে পুরুষের বয়স তার মনে\n- প্রবাদ"));
        Item.add(new ViewModel("মেয়েরা প্রথমবার যার প্রেমে পড়ে তাকে ঘৃনা করলেও ভুলে যেতে পারে না। পরিষ্কার জল কাগজে পড়লে দেখবেন শুকিয়ে যাওয়ার পড়েও দাগ রেখে যায়।\n- সমরেশ মজুমদার"));
        Item.add(new ViewModel("একজন পুরুষ সর্বদা অর্থ উপার্জনের ধান্ধায় থাকে আর একজন মহিলা তার দেহগঠন নিয়ে ব্যস্ত থাকে\n- বাটলার"));
        Item.add(new ViewModel("নারী দাসী বটে, কিন্তু সেই সঙ্গে নারী রাণীও বটে\n- রবীন্দ্রনাথ ঠাকুর"));
        Item.add(new ViewModel("মেয়েদের চরিত্রের মাধুর্য পাওয়া যায় কুমারী অবস্থায়\n- প্রবোধকুমার সান্যাল"));
        Item.add(new ViewModel("মেয়েরা এমনিতেই সন্দেহ বাতিকগ্রস্ত হয়। পেটে সন্তান থাকা অবস্থায় সন্দেহ রোগ অনেকগুনে বেড়ে যায়।\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("দরিদ্র পুরুষদের প্রতি মেয়েদের একপ্রকার মায়া জন্মে যায়, আর এই মায়া থেকে জন্মায় ভালোবাসা\n- হুমায়ূন আহমেদ"));
        Item.add(new ViewModel("একজন মেয়ে একজন পুরুষকে বিয়ে করে পুরুষটির চরিত্রের জন্য, তারপর সারা জীবন চেষ্টা করে সেই চরিত্রটি বদলাবার\n- প্রবাদ"));
        Item.add(new ViewModel("নারীর হৃদয় সাপের, বুদ্ধি গাধার, রূপটা দেবীর, চোখটা ধাঁধার\n- প্রবাদ"));
        Item.add(new ViewModel("তুমি আমাকে শিক্ষিত মা দাও, আমি তোমাকে শিক্ষিত জাতি দিবো\n- নেপোলিয়ন বোনাপার্ট"));
        Item.add(new ViewModel("রমনী এক রকম অনাবশ্যক ইচ্ছা বিবর্ণ ঝাঁঝাঁলো সম্প্রতি নারী শুধু কাচের ছায়া, অপ্রতিবিম্ব কাচ, শুধুমাত্র কাচ\n- রুদ্র মুহাম্মদ শহীদুল্লাহ"));
        nariRecyclerView = findViewById(R.id.nari_recyclerViewId);
        // Tells RecyclerView that changes to the adapter's content do not change the view's own
        // size, so it can skip re-measuring itself.
        nariRecyclerView.setHasFixedSize(true);
        nariRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built only after both the list and nativeAdsManager exist, since the constructor takes
        // both.
        adapter = new RecyclerViewAdapter(this,Item,nativeAdsManager);
        nariRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onAdsLoaded() {
        // Refreshes every row rather than specific positions, because this class does not track
        // where the adapter places ads.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations removes the exit transition when the screen closes.
        overridePendingTransition(0, 0);

        // Runs after super.onBackPressed and just before finish, so by the time the new
        // interstitial loads, isFinishing is normally true and onAdLoaded skips showing it.
        fbIniNari();
        finish();
    }
    @Override
    protected void onDestroy() {
        // The null checks cover the case where onCreate stopped before creating these ads.
        if (nari_adView != null) {
            nari_adView.destroy();
        }
        if (nari_interstitialAd != null) {
            nari_interstitialAd.destroy();
        }
        super.onDestroy();
    }
    public void fbbannerad(){
        // The 50 dp banner is created in code and depends on nari_banner_container existing in
        // activity_nari, otherwise addView is called on a null container.
        nari_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID",AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.nari_banner_container);
        adContainer.addView(nari_adView);
        nari_adView.loadAd();

    }
    /**
     * Each call destroys the field's interstitial and replaces it with a new one. It is called from
     * both onCreate and onBackPressed.
     */
    public void fbIniNari(){
        AudienceNetworkAds.initialize(this);
        // The previous instance is released before the field is overwritten, so repeated calls
        // keep only one live interstitial.
        if (nari_interstitialAd != null) {
            nari_interstitialAd.destroy();
        }
        nari_interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_instanstial_ads));
        // Of these callbacks, only onAdLoaded acts; the rest are empty.
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded, unless the screen is finishing
                if (!isFinishing()) {
                    // Shows whatever interstitial the field holds at the moment the load
                    // completes.
                    nari_interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Loading is asynchronous; the listener travels through the load config, and showing
        // happens later in onAdLoaded rather than here.
        nari_interstitialAd.loadAd(
                nari_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    private void checkConnection() {
        // getActiveNetworkInfo returns null when there is no active default network, which is the
        // only case that triggers the dialog.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (null == activeNetwork) {
            showAlertDialouge();
        }
    }
    private void showAlertDialouge() {
        // The Ok button has a null listener, so tapping it only dismisses the dialog and the
        // activity carries on.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null).show();
    }
}
