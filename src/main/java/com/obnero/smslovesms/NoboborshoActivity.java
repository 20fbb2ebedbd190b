/*
 * Shows a scrolling list of fixed Bengali text entries together with Audience Network ads: a
 * banner, an interstitial and a native-ad manager that is handed to RecyclerViewAdapter. onCreate
 * initializes the ad SDK, builds the banner and interstitial, warns when no network is active,
 * starts loading native ads, then fills the list and attaches the adapter. When native ads arrive,
 * onAdsLoaded refreshes the adapter. onDestroy releases the banner and the current interstitial.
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

public class NoboborshoActivity extends AppCompatActivity implements
        NativeAdsManager.Listener {


    private RecyclerView noboborshoRecyclerView;
    /**
     * Holds the list entries, built once in onCreate and passed to the adapter.
     */
    ArrayList<ViewModel> Item;
    NativeAdsManager nativeAdsManager;
    /**
     * Kept as a field because onAdsLoaded refreshes it after ads arrive.
     */
    RecyclerViewAdapter adapter;


    private AdView noboborsho_adView;
    /**
     * Replaced on every fbIni call, so it always refers to the most recently built interstitial.
     */
    private InterstitialAd noboborsho_interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noboborsho);
        // Initializes the SDK before any ad object is created; fbIni repeats this call.
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIni();

        // Only warns the user: ad loading and list setup continue even when no network is found.
        checkConnection();

        // Load facebook NativeAd
        nativeAdsManager = new NativeAdsManager(NoboborshoActivity.this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        // Requests up to 4 native ads. The listener is attached right after the load begins, so
        // results reach onAdsLoaded or onAdError.
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);


        // Thirteen entries are added in a fixed order, and that order is the order shown.
        Item = new ArrayList<>();

        Item.add(new ViewModel
                ("চৈত্রে দিয়া মাটি বৈশাখে কর পরিপাটি।"));
        Item.add(new ViewModel
                ("চৈত্রে চালিতা, বৈশাখে নালিতা, আষাড়ে......... ভাদ্রে তালের পিঠা। আর্শ্বিনে ওল, কার্তিকে কৈয়ের ঝুল"));
        Item.add(new ViewModel
                ("চৈতে গিমা তিতা, বৈশাখে নালিতা মিঠা, জ্যৈষ্ঠে অমৃতফল আষাঢ়ে খৈ, শায়নে দৈ। ভাদরে তালের পিঠা, আশ্বিনে শশা মিঠা, কার্তিকে খৈলসার ঝোল, অগ্রাণে ওল। পৌষে কাঞ্ছি, মাঘে তেল, ফাল্গুনে পাকা বেল।"));
        Item.add(new ViewModel
                ("মাঘে মুখী, ফাল্গুনে চুখি, চৈতে লতা, বৈশাখে পাতা।"));
        Item.add(new ViewModel
                ("শুনরে বেটা চাষার পো, বৈশাখ জ্যৈষ্ঠে হলুদ রো। আষাঢ় শাওনে নিড়িয়ে মাটি,ভাদরে নিড়িয়ে করবে খাঁটি। হলুদ রোলে অপর কালে, সব চেষ্টা যায় বিফলে।"));
        Item.add(new ViewModel
                ("বৈশাখের প্রথম জলে, আশুধান দ্বিগুণ ফলে।"));
        Item.add(new ViewModel
                ("পৌষের কুয়া বৈশাখের ফল। য'দ্দিন কুয়া ত'দ্দিন জল। শনিতে সাত মঙ্গলে/(বুধ) তিন। আর সব দিন দিন"));
        Item.add(new ViewModel
                ("সো, এসো, এসো হে বৈশাখ তাপসনিশ্বাসবায়ে মুমূর্ষুরে দাও উড়ায়ে, বৎসরের আবর্জনা দূর হয়ে যাক যাক পুরাতন স্মৃতি, যাক ভুলে যাওয়া গীতি, অশ্রুবাষ্প সুদূরে মিলাক। মুছে যাক গ্লানি, ঘুচে যাক জরা, অগ্নিস্নানে শুচি হোক ধরা।\n" +
                        "- রবীন্দ্রনাথ ঠাকুর"));
        Item.add(new ViewModel
                ("বছর ঘুরে এলো আরেক প্রভাতী ফিরে এলো সুরের মঞ্জুরী পলাশ শিমুল গাছে লেগেছে আগুন এ বুঝি বৈশাখ এলেই শুনি মেলায় যাইরে, মেলায় যাইরে বাসন্তী রঙ শাড়ী পরে ললনারা হেটে যায়\n" +
                        "- মাকসুদ"));
        Item.add(new ViewModel
                ("হে ভৈরব, হে রুদ্র বৈশাখ! ধুলায় ধূসর রুক্ষ উড্ডীন পিঙ্গল জটাজাল, তপঃক্লিষ্ট তপ্ত তনু, মুখে তুলি বিষাণ ভয়াল কারে দাও ডাক হে ভৈরব, হে রুদ্র বৈশাখ!\n" +
                        "- রবীন্দ্রনাথ ঠাকুর"));
        Item.add(new ViewModel
                ("ফিরে ফিরে বারবার সে এসেছে প্রতিটি বারে সেই সে নবীন পহেলা বৈশাখ... শুভকামনায় নববর্ষ রঙিন\n" +
                        "- সংগৃহীত"));
        Item.add(new ViewModel
                ("শোনা যায় ভোরের আযান আর কোকিলের কলতান আর ফেসবুকে জ্বল-জ্বলন্ত নববর্ষের জয়গান\n" +
                        "- সংগৃহীত"));
        Item.add(new ViewModel
                ("অপেক্ষা - একটি রাত্রিশেষের অপেক্ষা - একটি সূর্যোদয়ের আকাঙ্ক্ষা - চিরন্তন নতুনত্বের সময় যখন - একটি নববর্ষের\n" +
                        "- সংগৃহীত"));

        noboborshoRecyclerView = findViewById(R.id.noboborsho_recyclerViewId);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        noboborshoRecyclerView.setHasFixedSize(true);

        noboborshoRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives both the text list and the native-ad manager.
        adapter = new RecyclerViewAdapter(NoboborshoActivity.this, Item, nativeAdsManager);
        noboborshoRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onAdsLoaded() {

        // Redraws the whole list, so the adapter can use the ads that are now loaded.
        adapter.notifyDataSetChanged();

    }

    /**
     * Native-ad failures are ignored, with no retry, and the list keeps whatever the adapter shows
     * without ads.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
        // Builds and loads a fresh interstitial, whose listener does not show it on a finishing
        // activity, so leaving this screen pops no ad over whatever screen comes next.
        fbIni();
        finish();


    }

    @Override
    protected void onDestroy() {
        // These null checks cover an onCreate that stopped before the ad objects were assigned.
        if (noboborsho_adView != null) {
            noboborsho_adView.destroy();
        }
        if (noboborsho_interstitialAd != null) {
            noboborsho_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates the 50dp-high banner, puts it in the layout's banner container and starts loading
     * it. It must run after setContentView, or the container lookup fails.
     */
    public void fbbannerad() {
        // Instantiate an AdView object.
        noboborsho_adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout noboborshoAdcontainer = findViewById(R.id.noboborsho_banner_container);

        // Add the ad view to your activity layout
        noboborshoAdcontainer.addView(noboborsho_adView);

        // Request an ad
        noboborsho_adView.loadAd();
    }
    /**
     * A null active network means no default network exists. A non-null value is treated as
     * connected, even though its connected state is never checked.
     */
    private void checkConnection() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            showAlertDialouge();
        }
    }

    /**
     * The single "Ok" button has no listener, so it only closes the dialog.
     */
    private void showAlertDialouge() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }


    /**
     * Builds a new interstitial and loads it. The ad shows itself as soon as it loads, so calling
     * this from onCreate pops an interstitial shortly after the screen opens.
     */
    public void fbIni() {
        AudienceNetworkAds.initialize(this);
        // Destroys the previous interstitial before the field is overwritten, so a second call
        // does not leave the old ad alive.
        if (noboborsho_interstitialAd != null) {
            noboborsho_interstitialAd.destroy();
        }
        noboborsho_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
        InterstitialAdListener adListener = new InterstitialAdListener() {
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
                // Interstitial ad is loaded and ready to be displayed
                if (!isFinishing()) {
                    noboborsho_interstitialAd.show();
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
        // The listener is attached through the load config, so the callbacks above only apply to
        // this load.
        noboborsho_interstitialAd.loadAd(
                noboborsho_interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

}
