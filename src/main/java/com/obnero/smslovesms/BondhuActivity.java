/*
 * Shows a scrollable list of Bengali quotations about friendship, with a banner ad, an
 * interstitial ad that shows itself when loaded, and native ads that the list adapter gets through
 * a NativeAdsManager. onCreate initializes the ad SDK, starts the banner and interstitial loads,
 * warns if there is no network, requests native ads, and then builds the quotation list and its
 * RecyclerView adapter. When native ads arrive, onAdsLoaded tells the adapter to redraw every row.
 * The banner and the current interstitial are held in fields so that onDestroy can release them.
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
 * The activity registers itself as the NativeAdsManager listener, so native-ad results come back
 * through onAdsLoaded and onAdError.
 */
public class BondhuActivity extends AppCompatActivity implements NativeAdsManager.Listener {


    /**
     * Holds the latest interstitial only; fbIniBondhu replaces it on each call, and onDestroy
     * releases whatever is left.
     */
    private InterstitialAd interstitialAd;
    /**
     * The list is passed to the adapter as the same reference, so any later change to it must be
     * followed by an adapter notification.
     */
    ArrayList<ViewModel> Item;
    RecyclerViewAdapter adapter;
    private RecyclerView bondhuRecyclerView;

    private AdView adView;

    /**
     * Shared with the adapter, which receives it in its constructor.
     */
    NativeAdsManager nativeAdsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bondhu);

        // Must run before any ad object is created; fbIniBondhu calls initialize again on its own,
        // so it also works when called later, from onBackPressed.
        AudienceNetworkAds.initialize(BondhuActivity.this);
        fbbannerad();
        fbIniBondhu();

        // Only shows a warning; setup and ad requests go ahead even when there is no network.
        checkConnection();

        // The last argument asks for up to 4 native ads from the unit id held in the string
        // resource.
        nativeAdsManager = new NativeAdsManager(this,getResources().getString(R.string.facebook_native_ad_unit_id),4);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);



        // Each entry is one string made of the quote, a newline, a dash and the author; one entry
        // has a blank line before the author.
        Item = new ArrayList<>();
        Item.add(new ViewModel("প্রত্যেক নতুন জিনিসকেই উৎকৃষ্ট মনে হয়। কিন্তু, বন্ধুত্ব যতই পুরাতন হয়,ততই উৎকৃষ্ট ও দৃঢ় হয়।\n- এরিস্টটল"));
        Item.add(new ViewModel("দুর্ভাগ্যবান তারাই যাদের প্রকৃত বন্ধু নেই\n- এরিস্টটল"));

        Item.add(new ViewModel("বন্ধু কি? এক আত্মার দুইটি শরীর।\n- এরিস্টটল"));
        Item.add(new ViewModel("যে তোমার দোষ ধরে বন্ধু সেই জন, সম্মুখে তারিফ করে দুষমন সে জন\n- হযরত ওমর ফারুক (রাঃ)"));


        Item.add(new ViewModel("শত্রুকে যদি একবার ভয় কর তবে বন্ধুকে অন্তত দশবার ভয় করিও, কারণ বন্ধু যদি কোনোসময় শত্রু হয় তখন তার কবল হইতে মুক্তি পাওয়া সম্ভব হইবে না\n- ইবনুল ফুরাত"));

        Item.add(new ViewModel("আগন্তুকের কোনো বন্ধু নেই, আরেকজন আগন্তুক ছাড়া\n- শেখ সাদি"));
        Item.add(new ViewModel("কখনো কোন বন্ধুকে আঘাত করো না, এমনকি ঠাট্টা করেও না\n- সিসেরো"));

        Item.add(new ViewModel("বন্ধুদের মধ্যে সবকিছুতেই একতা থাকে\n- প্লেটো"));
        Item.add(new ViewModel("অন্ধকারে একজন বন্ধুর সঙ্গে হাঁটা আলোতে একা হাঁটার চেয়ে ভালো\n- হেলেন কিলার"));

        Item.add(new ViewModel("যদি থাকে বন্ধুর মন গাং পাড় হইতে কতক্ষন\n- জীবনানন্দ দাশ"));
        Item.add(new ViewModel("মনে রেখো তোমার শত্রুর শত্রু তোমার বন্ধু, আর তোমার শত্রুর বন্ধু তোমার শত্রু\n- হযরত আলী (রাঃ)"));

        Item.add(new ViewModel("আমার সব থেকে ভালো বন্ধু হল আয়না, কারন আমি যখন কাঁদি তখন সে হাঁসে না\n- চার্লি চ্যাপলিন"));
        Item.add(new ViewModel("গোলাপ যেমন একটি বিশেষ জাতের ফুল, বন্ধু তেমনি একটি বিশেষ জাতের মানুষ\n- রবীন্দ্রনাথ ঠাকুর"));

        Item.add(new ViewModel("বিশ্বস্ত বন্ধু হচ্ছে প্রাণরক্ষাকারী ছায়ার মতো। যে তা খুঁজে পেলো, সে একটি গুপ্তধন পেলো।\n- নিটসে"));
        Item.add(new ViewModel("আমরা বন্ধুর কাছ থেকে মমতা চাই, সমবেদনা চাই, সাহায্য চাই ও সেই জন্যই বন্ধুকে চাই\n- রবীন্দ্রনাথ ঠাকুর"));

        Item.add(new ViewModel("আমার ভালো বন্ধুদের কথা মনে করে আমি যতোটা সুখী হতে পারি, অন্য কোনোভাবে ততোটা সুখী হতে পারি না\n- উইলিয়াম শেক্সপিয়র"));
        Item.add(new ViewModel("একজন সত্যিকারের বন্ধু তোমাকে সামনের দিকে এগিয়ে নিয়ে যাবে\n- অস্কার ওয়াইল্ড"));

        Item.add(new ViewModel("আমাদের রহস্যময়তার পরীক্ষণে প্রাপ্ত সবচেয়ে সৌন্দর্যময় জিনিসগুলো হলো শিল্প, বিজ্ঞান এবং বন্ধুত্ব\n- অ্যালবার্ট আইনস্টাইন"));
        Item.add(new ViewModel("আমার বন্ধুরা আমার সাম্রাজ্য\n- এমিলি ডিকেনসন"));

        Item.add(new ViewModel("সবকিছুর শেষে আমরা আমাদের শত্রুদের বাক্য মনে রাখবো না, কিন্তু বন্ধুর নীরবতা মনে রাখবো\n- মার্টিন লুথার কিং"));
        Item.add(new ViewModel("বন্ধুত্ব গড়তে ধীরগতির হও। কিন্তু বন্ধুত্ব হয়ে গেলে প্রতিনিয়তই তার পরিচর্যা করো।\n- সক্রেটিস"));

        Item.add(new ViewModel("বন্ধুদের সংখ্যার ওপর সত্যিকারের বন্ধুত্ব নির্ভর করে না। বরং এটি বন্ধুদের বিশ্বাস ও পছন্দের ওপর নির্ভর করে।\n- স্যামুয়েল জনস্টন"));
        Item.add(new ViewModel("আমার বন্ধুর জন্যে সবচেয়ে বেশি যা করতে পারি তা হলে শুধু বন্ধু হয়ে থাকা। তাকে দেয়ার মতো কোন সম্পদ আমার নেই। সে যদি জানে যে আমি তাকে ভালবেসেই সুখী, সে আর কোন পুরস্কারই চাইবে না। এক্ষেত্রে বন্ধুত্ব কি স্বর্গীয় নয়?\n\n- হেনরি ডেভিড থিওরো"));

        Item.add(new ViewModel("একজন বিশ্বস্ত বন্ধু দশ হাজার আত্মীয়ের সমান\n- ইউরিপিদিস"));
        Item.add(new ViewModel("কোন মানুষই অপ্রয়োজনীয় নয় যতোক্ষন তার একটিও বন্ধু আছে\n- রবার্ট লুই স্টিভেন্স"));

        Item.add(new ViewModel("একজন সত্যিকারের বন্ধু, কখনো বন্ধুর আচরণে ক্ষুব্ধ হয়না\n- চার্লস ল্যাম্ভ"));
        Item.add(new ViewModel("আহ্, কী ভালোই না লাগে - পুরনো বন্ধুর হাত\n- মেরি এঙলেবাইট"));

        Item.add(new ViewModel("একটি বই একশটি বন্ধুর সমান.. কিন্তু একজন ভালো বন্ধু পুরো একটি লাইব্রেরির সমান\n- এ পি জে আব্দুল কালাম"));
        Item.add(new ViewModel("কিছু রাত স্বপ্নের, কিছু স্মৃতি কষ্টের, কিছু সময় আবেগের, কিছু কথা হৃদয়ের, কিছু মানুষ মনের, কিছু বন্ধু চিরদিনের.\n- সংগৃহিত"));

        Item.add(new ViewModel("দুঃখ তুমি প্রমিস করো, আমায় ছোবে না। সুখ তুমি প্রমিস কর, আমায় ছাড়বে না। চোখ তুমি প্রমিস কর, আমায় কাঁদাবে না। আর বন্ধু তুমি প্রমিস কর, আমায় ভুলবে না..!!\n- সংগৃহিত"));
        Item.add(new ViewModel("বন্ধুত্ব এবং গোলাপের মধ্যে সবচেয়ে বড় পার্থক্য হলো এই যে, গোলাপ কিছুক্ষণের জন্য টিকে থাকে... কিন্তু বন্ধুত্ব হলো চিরন্তন !!!\n- সংগৃহিত"));

        Item.add(new ViewModel("বুকের ভিতর মন আছে, মনের ভিতর তুমি , বন্ধু হয়ে তোমার হৃদয়ে থাকতে চাই আমি...\n- সংগৃহিত"));
        Item.add(new ViewModel("তুমি কখনও বন্ধুত্বকে কিনতে পারবে না,তুমি এটা উপার্জন করে নাও। কেউ যদি সাহায্যের জন্য আসে,তখন তুমি সত্যিকার বন্ধু হয়ে যেও।\n- সংগৃহিত"));

        Item.add(new ViewModel("বন্ধু তো সবারই থাকে, তবে জড়িয়ে ধরে কাঁদতে পারার মত বন্ধু খুব কমই থাকে।\n- সংগৃহিত"));
        Item.add(new ViewModel("ভালবাসা তৈরী হয় ভাল লাগা থেকে,’ ‘স্বপ্ন তৈরী হয়,কল্পনা থেকে’ ‘অনুভব তৈরী হয় অনুভূতি থেকে,’’আর বন্ধুত্ব তৈরী হয় মনের গভীর থেকে।\n- সংগৃহিত"));

        Item.add(new ViewModel("সেই প্রকৃত বন্ধু যে বন্ধুর চোখের প্রথম ফোটা পানি দেখে দ্বিতীয় ফোটা পরার আগে ধরে ফেলে আর ৩য় ফোটা পরার আগে তা হাঁসিতে পরিনত করে.\n- সংগৃহিত"));

        Item.add(new ViewModel("সবাই আমার বুন্ধু নয়। আবার, আমার বুন্ধু সবার মত নয়। সে আমার কথা মনে রাখে শত কাজের ভিরে। ফ্রী হলে ডাকি ও আমায়, আছি আমি তুমার দুয়ারে।\n- সংগৃহিত"));

        bondhuRecyclerView=findViewById(R.id.bondhu_recyclerViewId);
        // Tells the RecyclerView that content changes do not change its own size, so it can skip
        // some layout passes.
        bondhuRecyclerView.setHasFixedSize(true);
        bondhuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the quote list and the native ads manager together, so it can mix ads
        // into the rows it builds.
        adapter = new RecyclerViewAdapter(this,Item,nativeAdsManager);
        bondhuRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Rebinds every row, not a range, so the adapter can insert the native ads that have just
        // loaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
        // Runs after super.onBackPressed(), so a new interstitial load starts on every back press
        // while the activity is finishing; it is not shown, and onDestroy destroys it.
        fbIniBondhu();
        // Closes the activity even if super.onBackPressed() was handled by a registered back
        // callback instead of finishing.
        finish();
    }

    @Override
    protected void onDestroy() {
        // adView is set only in fbbannerad, so the null check covers a failure before it ran.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Ads are released before the superclass teardown.
        super.onDestroy();
    }


    /**
     * Builds a 50dp-high banner and adds it to the bondhu_banner_container layout before loading
     * it; that container must exist in activity_bondhu or the addView call fails.
     */
    public void fbbannerad(){

        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.bondhu_banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    public void fbIniBondhu() {
        //FB Ad
        AudienceNetworkAds.initialize(BondhuActivity.this);
        // Each call destroys the previous instance held in interstitialAd and replaces it with a
        // new one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from a string resource, unlike the banner, whose id is written
        // inline.
        interstitialAd = new InterstitialAd(BondhuActivity.this, getString(R.string.fb_instanstial_ads));




        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The interstitial is shown as soon as it loads, unless the activity is finishing
                // by then.
                if (!isFinishing()) {
                    interstitialAd.show();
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

        // The listener is attached through the load config. The load is asynchronous, so this
        // method returns before the ad is shown, and showing happens later in onAdLoaded.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }


    /**
     * getActiveNetworkInfo returns null only when there is no default network. A network that is
     * connected but has no working internet passes this check.
     */
    private void checkConnection() {
        // The application context is used for the system service, so the manager does not hold a
        // reference to this activity.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            showAlertDialouge();
        }
    }

    private void showAlertDialouge() {
        // The dialog has one Ok button. Its null listener means a tap just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok", null)
                .show();
    }
}
