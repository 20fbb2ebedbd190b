/*
 * Shows a scrolling list of sixteen fixed quotations with Audience Network ads around it. onCreate
 * starts the SDK, puts a banner in its container, begins an interstitial load that shows itself
 * once loaded, and checks for a network. It then builds the quote list and hands it, with a native
 * ads manager, to the adapter. This activity is that manager's listener and redraws the list when
 * native ads arrive. Pressing back finishes the screen, and onDestroy releases the banner and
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

public class SongskityActivity extends AppCompatActivity implements NativeAdsManager.Listener{
    /**
     * Banner created in fbbannerad; kept as a field so onDestroy can destroy it.
     */
    private AdView songskity_adView;
    private RecyclerView songskityRecyclerView;
    RecyclerViewAdapter adapter;
    ArrayList<ViewModel> Item;

    private InterstitialAd songskity_interstitialAd;
    /**
     * The same manager instance goes to the adapter, so ads loaded here are the ones the list can
     * read.
     */
    NativeAdsManager nativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before fbbannerad, which looks up its banner container in this layout;
        // otherwise that lookup finds nothing.
        setContentView(R.layout.activity_songskity);

        // Starts the SDK before any ad object is built; fbIniSongskity calls it again on each
        // request.
        AudienceNetworkAds.initialize(this);
        fbbannerad();
        fbIniSongskity();
        // Only raises an alert when there is no network; onCreate still goes on to request ads and
        // build the list.
        checkConnection();


        String FBadPlacementId = getResources().getString(R.string.facebook_native_ad_unit_id);
        // The third argument asks the placement, read from string resources, for up to four native
        // ads.
        nativeAdsManager = new NativeAdsManager(this, FBadPlacementId, 4);
        nativeAdsManager.loadAds();
        // The listener is attached after loadAds, so results are reported to this activity through
        // onAdsLoaded and onAdError.
        nativeAdsManager.setListener(this);



        // Each text holds a quotation, a newline, then a dash-led attribution line; the list's
        // order is the display order.
        Item = new ArrayList<>();
        ViewModel songskity1 = new ViewModel(
                "সাংস্কৃতিক স্বাধীনতা ছাড়া রাজনৈতিক ও অর্থনৈতিক স্বাধীনতা অর্থহীন। তাই মাটি ও মানুষকে কেন্দ্র করে গণমানুষের সুখ শান্তি ও স্বপ্ন এবং আশা-আকাঙ্খাকে অবলম্বন করে গড়ে উঠবে বাংলার নিজস্ব সাহিত্য-সংস্কৃতি।\n" +
                        "- বঙ্গবন্ধু শেখ মুজিবুর রহমান"
        );
        Item.add(songskity1);
        ViewModel songskity2 = new ViewModel(
                "ফুলের জীবন বড়ই করুণ। অধিকাংশ ফুল অগোচরেই ঝ’রে যায়, আর বাকিগুলো ঝোলে শয়তানের গলায়।\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity2);
        ViewModel songskity3 = new ViewModel(
                "নজরুল সাহিত্যের আলোচকেরা সমালোচক নন, তাঁরা নজরুলের মাজারের খাদেম\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity3);
        ViewModel songskity4 = new ViewModel(
                "হাসতে হাসতে পুলিশ কর্মকর্তা বলেন, আল্লামা শফীর বাংলায়, শিল্পটিল্পর ঠাই নাই\n" +
                "- মতিকণ্ঠ"
        );
        Item.add(songskity4);
        ViewModel songskity5 = new ViewModel(
                "টেলিভিশনে জাহাজ মার্কা আলকাতরার বিজ্ঞাপনটি আকর্ষণীয়, তাৎপর্যপূর্ণ; তবে অসম্পুর্ণ। বিজ্ঞাপনটিতে জালে,জাহাজে, টিনের চালে আলকাতরা লাগানোর উপকারিতার কথা বলা হয়; কিন্তু বলা উচিত ছিলো যে জাহাজ মার্কা আলকাতরা লাগানোর উৎকৃষ্টতম স্থান হচ্ছে টেলিভিশনের পর্দা, বিশেষ ক’রে যখন বাঙলাদেশ টেলিভিশনের অনুষ্ঠান দেখা যায়।\n" +
                            "- হুমায়ূন আজাদ"
        );
        Item.add(songskity5);
        ViewModel songskity6 = new ViewModel(
                "কোন কালে এক কদর্য কাছিম দৌড়ে হারিয়ে ছিলো এক খরগোশকে, সে-গল্পে কয়েক হাজার ধ’রে মানুষ মুখর। তারপর খরগোশ কতো সহস্রবার হারিয়েছে কাছিমকে, সে-কথা কেউ বলে না।\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity6);
        ViewModel songskity7 = new ViewModel(
                "রবীন্দ্রনাথ এখন বাঙলাদেশের মাটিথেকে নির্বাসিত, তবে আকাশটা তাঁর। বাঙলার আকাশের নাম রবীন্দ্রনাথ।\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity7);
        ViewModel songskity8 = new ViewModel(
                "আমার লেখার যে-অংশ পাঠককে তৃপ্তি দেয়, সেটুকু বর্তমানের জন্যে; আর যে-অংশ তাদের ক্ষুব্ধ করে সেটুকু ভবিষ্যতের জন্য\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity8);
        ViewModel songskity9 = new ViewModel(
                "শিক্ষা হচ্ছে ধনাগার ও সংস্কৃতি হচ্ছে এর প্রকাশ, যার মৃত্যু নেই\n" +
                        "- সংগৃহীত"
        );
        Item.add(songskity9);
        ViewModel songskity10 = new ViewModel(
                "কবিতা এখন দু-রকম: দালালি, ও গালাগালি\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity10);
        ViewModel songskity11 = new ViewModel(
                "বাঙলাদেশের সাহিত্যে আধুনিকতা পর্বের পর কি আসবে আধুনিকতা-উত্তর-পর্ব ? না। আসতে দেখছি গ্রাম্যতার পর্ব।\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity11);
        ViewModel songskity12 = new ViewModel(
                "উপন্যাস হচ্ছে সে-ধরনের সাহিত্য, যা বছরেলাখ টন উৎপাদিত হ’লেও সাহিত্যের কোনো উপকার হয় না; আর আধ কেজি উৎপাদিত না হ’লেও কোনো ক্ষতি হয় না।\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity12);
        ViewModel songskity13 = new ViewModel(
                "সত্যজিত যদি ভারতরত্ন হন, তবে বিভূতিভূষণ বিশ্বরত্ন, সভ্যতারত্ন; কিন্তু অসভ্য প্রচারের যুগে মহৎ বিভূতিভূষণকে পৃথিবী কেনো ভারতও চেনে না, চেনে গৌণ সত্যজিৎকে\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity13);
        ViewModel songskity14 = new ViewModel(
                "বিভূতিভূষণের পথের পাঁচালীর পাশে সত্যজিতের চলচিত্রটি খুবই শোচনীয় বস্তু, ওটি তৈরি না হ’লেও ক্ষতি ছিলো না; কিন্তু বিভূতিভূষণ যদি পথের পাঁচালী না লিখতেন, তাহলে ক্ষতি হতো সভ্যতার\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity14);
        ViewModel songskity15 = new ViewModel(
                "মানুষ মরলে লাশ হয়, সংস্কৃতি মরলে প্রথা হয়\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity15);
        ViewModel songskity16 = new ViewModel(
                "একটি আমলা আর একটা মন্ত্রীর সাথে পাঁচ মিনিট কাটানোর পর জীবনের প্রতি ঘেন্না ধ’রে গেলো; তারপর একটি চড়ুইয়ের সাথে দু-মুহূর্ত কাটিয়ে জীবনকে আবার ভালবাসলাম\n" +
                        "- হুমায়ূন আজাদ"
        );
        Item.add(songskity16);

        songskityRecyclerView = findViewById(R.id.songskity_recyclerViewId);
        // Content changes do not alter the RecyclerView's own size, which lets it skip relayout of
        // itself on updates.
        songskityRecyclerView.setHasFixedSize(true);
        songskityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list and the native ads manager built above, so it is created
        // only after both exist.
        adapter = new RecyclerViewAdapter(this, Item, nativeAdsManager);
        songskityRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdsLoaded() {
        // Native ads arrive after the list is already on screen, so every row is redrawn to let
        // the adapter pick them up.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero for both animation resources turns off the exit transition.
        overridePendingTransition(0, 0);
        // Requests a fresh interstitial on the way out. Its listener does not show it on a
        // finishing activity, and onDestroy destroys it.
        fbIniSongskity();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Each ad is released only if it was created; the interstitial may have been replaced
        // several times, and only the latest is held here.
        if (songskity_adView != null) {
            songskity_adView.destroy();
        }
        if (songskity_interstitialAd != null) {
            songskity_interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new 50dp-tall banner, adds it to the layout's banner container and starts its load;
     * a second call would add a second banner view.
     */
    public void fbbannerad() {
        // Instantiate an AdView object.
        songskity_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.songskity_banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(songskity_adView);

        // Request an ad
        songskity_adView.loadAd();
    }

    /**
     * Each call destroys the stored interstitial, replaces it with a new one and starts a load. The
     * ad shows itself from onAdLoaded unless the activity is finishing, so no separate show call is
     * needed.
     */
    public void fbIniSongskity() {
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // The earlier interstitial is destroyed before the field is overwritten, so only one
        // instance is ever held.
        if (songskity_interstitialAd != null) {
            songskity_interstitialAd.destroy();
        }
        // The placement id comes from string resources, unlike the banner's, which is written
        // inline.
        songskity_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));


        // Only onAdLoaded acts; the other callbacks are empty, so a load error simply leaves no ad
        // shown.
        InterstitialAdListener iListner = new InterstitialAdListener() {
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

            // Shows the ad the moment it finishes loading, unless this screen is finishing.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (!isFinishing()) {
                    songskity_interstitialAd.show();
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

        // Request a Ad
        songskity_interstitialAd.loadAd(
                songskity_interstitialAd.buildLoadAdConfig()
                        .withAdListener(iListner)
                        .build());
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network; only that case triggers
     * the alert, and a connected-but-offline network does not.
     */
    private void checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {

            showAlertDialouge();
        }
    }

    /**
     * Called from onCreate, so the dialog opens over the list as it is being set up.
     */
    private void showAlertDialouge() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Please check data connections");
        // A null listener means the button only dismisses the dialog; nothing is retried.
        alertDialog.setNegativeButton("Ok", null);
        alertDialog.show();
    }

    /**
     * A native ad failure is ignored; the list stays as built, with whatever the adapter shows
     * when no ads are loaded.
     */
    @Override
    public void onAdError(AdError adError) {

    }
}
