/*
 * Shows a scrolling list of Bengali quotation strings with Audience Network ads around it.
 * onCreate starts the SDK, adds a banner, warns when there is no active network, and starts an
 * interstitial that shows itself once loaded. It then asks a NativeAdsManager for up to four
 * native ads, builds the quote list, and hands both to the adapter. When native ads arrive,
 * onAdsLoaded refreshes the adapter, so it relies on the adapter field that onCreate assigns last.
 * fbIni runs again on back press, and onDestroy releases the banner and the current interstitial.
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
 * Implements NativeAdsManager.Listener so this activity itself receives the native-ad load and
 * error callbacks registered in onCreate.
 */
public class OnuparonaActivity extends AppCompatActivity implements  NativeAdsManager.Listener {


    /**
     * Holds only the latest interstitial: fbIni replaces it on each call and onDestroy destroys
     * whichever one is current.
     */
    private InterstitialAd onuprona_interstitialAd;
    private AdView onuparona_adView;
    private RecyclerView onuparonaRecyclerView;
    /**
     * Each ViewModel holds one string made of the quote, a newline, and a line starting with a
     * dash that names its source. The adapter receives this same list instance.
     */
    ArrayList<ViewModel> Item;

    RecyclerViewAdapter adapter;
    /**
     * The same manager instance is passed to the adapter, so ads that load later can be reached
     * through it.
     */
    NativeAdsManager nativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onuparona);

        // The SDK is initialized before any ad object is created here; fbIni initializes it again
        // before each interstitial.
        AudienceNetworkAds.initialize(this);

        // The banner and interstitial requests go out whether or not checkConnection finds a
        // network; the dialog only informs the user.
        fbbannerad();

        checkConnection();

        fbIni();

        // Requests up to 4 native ads, with the placement ID read from a string resource.
        nativeAdsManager = new NativeAdsManager( this, getResources().getString(R.string.facebook_native_ad_unit_id ) , 4);
        nativeAdsManager.loadAds();
        // The cast always succeeds because this class implements NativeAdsManager.Listener.
        nativeAdsManager.setListener((NativeAdsManager.Listener) this);

        // The list is rebuilt on every onCreate, so recreating the activity, for example on
        // rotation, repeats all of this.
        Item = new ArrayList<>();

        // Entries are passed to the adapter in the order they are added below.
        Item.add(new ViewModel(
                "দ্রুত পরিবর্তনশীল বিশ্বে ব্যর্থ হওয়ার একটি মাত্র উপায় আছে আর তা হল ঝুঁকি না নেওয়া\n" +
                        "- মার্ক জাকারবার্গ"));

        Item.add(new ViewModel(
                "দ্রুত কাজ করে অন্যকে অতিক্রম করুন। আপনি যদি সেটি না পারেন, তাহলে বুঝতে হবে আপনি খুব দ্রুত কাজ করতে পারছেন না।\n" +
                        "- মার্ক জাকারবার্গ"));

        Item.add(new ViewModel(
                "আপনার সম্পর্কে একটা ম্যুভিতে কি বলা হল কিংবা আপনি কী বলছেন, তাতে অন্যরা খুব একটা গুরুত্ব দিবে না। আপনি কী করেছেন, সবাই সেটি দেখতে চায়।\n" +
                        "- মার্ক জাকারবার্গ"));

        Item.add(new ViewModel(
                "আপনি যদি গরীব হয়ে জন্ম নেন তাহলে এটা আপনার দোষ নয়, কিন্তু যদি গরীব থেকেই মারা যান তবে সেটা আপনার দোষ।\n" +
                        "- বিল গেটস"));

        Item.add(new ViewModel(
                "একবার পরীক্ষায় কয়েকটা বিষয়ে আমি ফেল করেছিলাম কিন্তু আমার বন্ধু সব বিষয়েই পাশ করে। এখন সে মাইক্রোসফটের একজন ইঞ্জিনিয়ার আর আমি মাইক্রোসফটের প্রতিষ্ঠাতা।\n" +
                        "- বিল গেটস"));

        Item.add(new ViewModel(
                "সাফল্য অনেকটা উস্কানি দেয়া শিক্ষকদের মত। এটা দক্ষ ও বুদ্ধিমান লোকদের চিন্তা করতে বাধ্য করায় যে তারা কখনো হারবে না।\n" +
                        "- বিল গেটস"));

        Item.add(new ViewModel(
                "সাফল্যের মূলমন্ত্র হল যা আমরা ভয় পাই তার উপর নয় বরং আমরা যা চাই তার উপর আমাদের চেতন মনকে কেন্দ্রীভূত করা\n" +
                        "- ব্রায়ান ট্রেসি"));

        Item.add(new ViewModel(
                "আপনি জলাশয়ের সেই নুড়ি হতে চাইবেন, যা পরিবর্তনের জন্য তরঙ্গ সৃষ্টি করতে পারে\n" +
                        "- টিম কুক"));

        Item.add(new ViewModel(
                "দৃঢ় বিশ্বাস, অনবরত প্রচেষ্টা এবং বিশ্বজয়ী প্রেম-জীবনযুদ্ধ এই হলো মানুষের হাতিয়ার\n" +
                        "- আল্লামা ইকবাল"));

        Item.add(new ViewModel(
                "আমার অভিধানে ‘অসম্ভব’ নামে কোন শব্দ নেই\n" +
                        "- নেপোলিয়ন বোনাপার্ট"));

        Item.add(new ViewModel(
                "নিজের লক্ষ্য ও স্বপ্নকে আপনার আত্মার সন্তান হিসেবে লালন করুন, এগুলোই আপনার চূড়ান্ত সাফল্যের নকশা হবে\n" +
                        "- নেপোলিওন হিল"));

        Item.add(new ViewModel(
                "'পারিব না' একথাটি বলিও না আর, কেন পারিবে না তাহা ভাব একবার; পাঁচজনে পারে যাহা, তুমিও পারিবে তাহা, পার কি না পার কর যতন আবার একবার না পারিলে দেখ শতবার।\n" +
                        "- কালীপ্রসন্ন ঘোষ"));

        Item.add(new ViewModel(
                "এই বিশ্বে স্থায়ী কিছুই না, এমনকি আমাদের সমস্যাগুলোও না\n" +
                        "- চার্লি চ্যাপলিন"));

        Item.add(new ViewModel(
                "স্বপ্ন সেটা নয় যেটা মানুষ, ঘুমিয়ে ঘুমিয়ে দেখে; স্বপ্ন সেটাই যেটা পূরনের প্রত্যাশা, মানুষকে ঘুমাতে দেয় না।\n" +
                        "- এ পি জে আব্দুল কালাম"));

        Item.add(new ViewModel(
                "সূর্য আমি, ঐ দিগন্তে হারাব, অস্তমিত হব, তবু ধরনীর বুকে চিহ্ন রেখে যাব\n" +
                        "- সংগৃহীত"));

        Item.add(new ViewModel(
                "একবার না পারিলে দেখ শতবার\n" +
                        "- প্রবাদ"));

        Item.add(new ViewModel(
                "দুঃখ গুলোকে অনেক বড় মনে হয়, সুখ গুলোর চেয়ে। কিন্তু একটি সফলতাকে অনেক বড় মনে হয়, হাজার ব্যর্থতার চেয়ে।\n" +
                        "- সুজন মজুমদার"));

        Item.add(new ViewModel(
                "যে পুরুষ কখনো দুঃখকষ্ট ভোগ করেনি এবং পোড় খাওয়া মানুষ নয় মেয়েদের কাছে সে তেমন বাঞ্ছনীয় না । কারণ দুঃখকষ্ট পুরুষকে দরদি ও সহনশীল করে তোলে।\n" +
                        "- ডেনিস রবিনস"));

        Item.add(new ViewModel(
                "যার মা আছে, সে কখনও গরীব নয়\n" +
                        "- আব্রাহাম লিংকন"));

        Item.add(new ViewModel(
                "জীবনে প্রগতির আশা নিজেকে ভয়, সন্দেহ থেকে দূরে রাখে এবং তার সমাধানের প্রয়াস চালাতে থাকে।\n" +
                        "- নেতাজি সুভাষচন্দ্র বসু"));

        Item.add(new ViewModel(
                "বাংলাদেশের হয়ে টানা ১০০ ম্যাচ জিতলেও, তার পরের ম্যাচের জন্য জেতার তাগিদ একই থাকবে. তৃতীয় ম্যাচে তাই ছাড় দেয়ার প্রশ্নই উঠে না\n" +
                        "- মাশরাফি বিন মর্তুজা"));

        Item.add(new ViewModel(
                "আপনি যা করছেন, যদি ভালোবাসেন এবং ওই কাজে সফলতার জন্য সবকিছু করতে ইচ্ছুক থাকেন, তাহলে সেটা হাতের নাগালে পৌঁছবে।\n" +
                        "- স্টিভ ওজনিয়াক"));

        Item.add(new ViewModel(
                "পা দুটো বেইমানি করলেও ঘাড়ের রগ বাঁকা করে চ্যালেঞ্জ করবো নিজেকেই। শুধু একটা বল করতে চাই বাংলাদেশের হয়ে\n" +
                        "- মাশরাফি বিন মর্তুজা"));

        Item.add(new ViewModel(
                "মুক্তিযোদ্ধারা যদি পায়ে গুলি নিয়ে যুদ্ধ করতে পারে অামি কেন সামান্য সার্জারি নিয়ে বোলিং করতে পারব না\n" +
                        "- মাশরাফি বিন মর্তুজা"));

        Item.add(new ViewModel(
                "জেগে ওঠো, সচেতন হও এবং লক্ষ্যে না পৌঁছা পর্যন্ত থেমো না\n" +
                        "- স্বামী বিবেকানন্দ"));

        Item.add(new ViewModel(
                "দারিদ্র্য, বেকারত্ব ও কার্বন নিঃসরণ শূন্যের পর্যায়ে থাকবে—এমন একটি বিশ্বের কথা কল্পনা করো। দেখবে একসময় তা সত্যিই হয়ে যাবে\n" +
                        "- ড. মুহাম্মদ ইউনূস"));

        Item.add(new ViewModel(
                "আকাশের দিকে তাকাও। আমরা একা নই। পুরো মহাবিশ্ব আমাদের প্রতি বন্ধুত্বসুলভ। যারা স্বপ্ন দেখে এবং কাজ করে শুধুমাত্র তাদেরকেই শ্রেষ্ঠটা দেওয়ার জন্য চক্রান্তে লিপ্ত এই বিশ্ব।\n" +
                        "- এ পি জে আব্দুল কালাম"));

        Item.add(new ViewModel(
                "দেশের তুলনায় ক্রিকেট অতি ক্ষুদ্র একটা ব্যাপার। একটা দেশের অনেক ছোট ছোট মাধ্যমের একটা হতে পারে খেলাধুলা; তার একটা অংশ ক্রিকেট। ক্রিকেট কখনও দেশপ্রেমের প্রতীক হতে পারে না। সোজা কথায়-খেলাধুলা হলো বিনোদন\n" +
                        "- মাশরাফি বিন মর্তুজা"));

        Item.add(new ViewModel(
                "অযোগ্য নেতারাই কেবল টিমমেটরা ভুল করলে তাদের উপর একহাত নেয়। সত্যিকারের নেতারা ধরেই নেয়, সতীর্থরা ভুল করবে\n" +
                        "- ইয়োহান ক্রুইফ"));

        Item.add(new ViewModel(
                "যদি আমাকে একটি সমস্যা সমাধানের জন্য এক ঘন্টা বেঁধে দেয়া হয়, আমি ৫৫ মিনিট সমস্যাটা নিয়ে চিন্তা করি এবং বাকি ৫ মিনিট সমাধানটা নিয়ে চিন্তা করি\n" +
                        "- অ্যালবার্ট আইনস্টাইন"));

        Item.add(new ViewModel(
                "ছোট ছোট বালুকণা, বিন্দু বিন্দু জল, গড়ে তোলে মহাদেশ, সাগর অতল।\n" +
                        "- সংগৃহীত"));

        Item.add(new ViewModel(
                "পৃথিবীতে কোনো মেয়েই ছয়টা গাড়ীর মালিক ছেড়ে সিক্স প্যাক ওয়ালা ছেলেদের সাথে যাবে না, তাই জিমে যাওয়া বন্ধ করে কাজে যাও\n" +
                        "- রবার্ট মুগাবে"));


        // setHasFixedSize tells the RecyclerView that changes to its contents do not change its
        // own size, so it can skip relayout of its parent.
        onuparonaRecyclerView = findViewById(R.id.onuparona_recyclerViewId);
        onuparonaRecyclerView.setHasFixedSize(true);
        // A vertical LinearLayoutManager stacks the rows one under another.
        onuparonaRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created only after the list is complete, so it never sees a partly filled
        // list.
        adapter = new RecyclerViewAdapter( this, Item, nativeAdsManager );
        onuparonaRecyclerView.setAdapter(adapter );

    }


    @Override
    public void onAdsLoaded() {
        // A full refresh redraws every row once the native ads are available. It dereferences
        // adapter, which is assigned only at the end of onCreate.
        adapter.notifyDataSetChanged();
    }

    /**
     * Load errors are ignored: no retry is made and the adapter is not notified.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0,0 turns off the exit animation for this transition.
        overridePendingTransition(0,0);

        // Runs after super.onBackPressed, which already starts closing the activity. The
        // interstitial therefore loads for an activity that is on its way out, so the listener
        // does not show it, and onDestroy destroys it.
        fbIni();

        finish();
    }

    @Override
    protected void onDestroy() {

        // The banner is created in onCreate, so the null check only matters if onCreate failed
        // before fbbannerad ran. The interstitial is destroyed too; the native ads manager has no
        // destroy.
        if (onuparona_adView != null) {
            onuparona_adView.destroy();
        }
        if (onuprona_interstitialAd != null) {
            onuprona_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates the banner, adds it to the container, then loads it. The container must exist in
     * activity_onuparona, or findViewById returns null and addView throws.
     */
    public void fbbannerad() {

        // The banner is 50dp high.
        onuparona_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout onuparona_bannerContainer = findViewById(R.id.onuparona_banner_container);

        onuparona_bannerContainer.addView(onuparona_adView);

        onuparona_adView.loadAd();
    }

    /**
     * Only checks whether any active network exists. getActiveNetworkInfo returns null when there
     * is none, so a network that is connected but has no internet access passes without a warning.
     */
    private void checkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    /**
     * Shows a message with a single Ok button whose listener is null, so tapping it only dismisses
     * the dialog.
     */
    private void showAlertDialouge() {
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }


    /**
     * Called from onCreate and from onBackPressed. Each call starts a new interstitial load
     * through the listener below.
     */
    public void fbIni() {

        AudienceNetworkAds.initialize(this);

        // Each call destroys the previous interstitial before replacing the reference, so repeated
        // calls leave no older ads alive.
        if (onuprona_interstitialAd != null) {
            onuprona_interstitialAd.destroy();
        }
        // The interstitial placement ID comes from a string resource.
        onuprona_interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_instanstial_ads));

        // An anonymous listener that keeps a reference to this activity. Only onAdLoaded takes any
        // action; the other callbacks are empty.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
            }

            // Shows the interstitial as soon as it loads, unless the activity is finishing by then,
            // as it is after the call made from onBackPressed.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (!isFinishing()) {
                    onuprona_interstitialAd.show();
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

        // Loading is asynchronous. The listener is attached through the load config, so the show
        // happens later in onAdLoaded, not here.
        onuprona_interstitialAd.loadAd(
                onuprona_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

}
