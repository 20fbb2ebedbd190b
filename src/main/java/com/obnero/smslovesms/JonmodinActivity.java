/*
 * Shows a vertical list of fixed birthday message texts, with Audience Network ads placed around
 * it. onCreate loads the layout and starts the ad SDK. It then adds and loads a banner, starts an
 * interstitial that shows itself once loaded, and warns if there is no active network. It also
 * requests native ads and builds the list and adapter, sharing the native ads manager with that
 * adapter. When the native ads arrive, the list is redrawn. Going back starts one more
 * interstitial load and finishes the activity, and onDestroy releases the banner and the current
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
 * Implementing NativeAdsManager.Listener lets the manager created in onCreate report its results
 * to onAdsLoaded and onAdError here.
 */
public class JonmodinActivity extends AppCompatActivity implements NativeAdsManager.Listener  {

    /**
     * Created in fbbannerad during onCreate and destroyed in onDestroy.
     */
    private AdView jonmodin_adView;
    /**
     * Replaced on every fbIni call, which destroys the old instance first, so this field holds
     * only the latest interstitial.
     */
    private InterstitialAd jonmodin_interstitialAd;

    private RecyclerView jonmodinRecyclerView;

    /**
     * Passed to the adapter, so the manager and the adapter share the same set of loaded native
     * ads.
     */
    NativeAdsManager nativeAdsManager;
    RecyclerViewAdapter adapter;


    /**
     * Filled once in onCreate and handed to the adapter, which then holds the same list instance.
     */
    ArrayList<ViewModel>Item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jonmodin);

        // Must run before any ad object is created. fbIni calls it again on every interstitial
        // load.
        AudienceNetworkAds.initialize(this);

        // fbbannerad looks up its container by id, so it only works after setContentView has
        // inflated the layout.
        fbbannerad();
        fbIni();
        // Only warns the user: the banner, interstitial and native ads below are requested whether
        // or not a network is present.
        checkConnection();


        // The third argument asks the manager for up to 4 native ads for the placement id kept in
        // string resources.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.facebook_native_ad_unit_id), 4);
        nativeAdsManager.loadAds();
        // The listener is attached after loadAds is called, and it routes results back to this
        // activity's callbacks.
        nativeAdsManager.setListener(this);


        //RECYCLE VIEW INTIALIZE
        Item = new ArrayList<>();
        // There are 30 entries in all. They appear in the list in the order they are added here,
        // and leading spaces and the embedded newline in some texts are kept as written.
        Item.add(new ViewModel("রাতের ঐ আকাশ দিয়ে।আকাশের এক তারা দিয়ে, চাদের ঐ জোৎস্না দিয়ে তোমাকে জানাই শুভ জন্মদিন"));
        Item.add(new ViewModel("আজকের এই বিশেষ শুভক্ষণের শুভ জন্মদিনে আমার পক্ষ থেকে প্রাণঢালা শুভেচ্ছাসহ অভিনন্দন গ্রহণ করুন! আর এরই সাথে সাথে আগামী দিনগুলো সুখী সমৃদ্ধ হোক এই কামনায়; আরও একবার!"));
        Item.add(new ViewModel("আজ তোমার একুশতম জন্মদিন। প্রাপ্তি-অপ্রাপ্তির হিসেব করতে যেও না আজ, বহু বছরের প্রাপ্তি অর্থহীন মনে হতে পারে প্রিয় মানুষের হারিয়ে যাওয়ায়, বহু বছরের অপ্রাপ্তি ভুলিয়ে দিতে পারে প্রিয়মুখের এক চিলতে হাসি। শুভ জন্মদিন"));
        Item.add(new ViewModel("শুভ জন্মদিন বন্ধু, আজকের এই দিনে ভাবো, তোমার বেড়ে ওঠার কথা, তোমার ভবিষ্যতের কথা, তোমার স্বপ্ন এবং দায়িত্বের কথা! সুখি হও "));
        Item.add(new ViewModel("শুভ হোক আপনার পথ চলা। পায়ের ছাপ গুলো ভালো করে রেখে যাবেন কারন আপনার পেছনে অনেকেই হাটছে। শুভ জন্মদিন!"));
        Item.add(new ViewModel(" আনন্দ উচ্ছাসে কাটে যেন তোমার প্রতিটি দিন,\n আবারও শুভেচ্ছা জানাই তোমায়, শুভ জন্মদিন!"));
        Item.add(new ViewModel("বিধাতার সুখের নীড়ে হোক তোমার বসবাস, স্বপ্নগুলো সত্যি হয়ে কেটে যাক ১২ মাস, ইচ্ছে গুলো ডানা মেলুক প্রজাপতির মতো, মুছে যাক তোমার জীবনে দুঃখ আছে যত!!!"));
        Item.add(new ViewModel("এই দিনটা আসে যেন বারবার ফিরে, যেন অনেক স্বপ্ন দেখতে পারি তোমায় ঘিরে। হ্যাপি বার্থডে !"));
        Item.add(new ViewModel(" ঈশ্বরের আশীর্বাদে তোমার প্রতিটি দিন কাটুক নতুন নতুন সুখের আতিশয্যে.. আর তোমার চারিপাশে ছড়িয়ে থাকুক খুশির নানান আভাস... শুভ জন্মদিন.."));
        Item.add(new ViewModel("ঈশ্বর করুন প্রতিটি বছর তোমার জীবনে খুশি নিয়ে আসুক, জীবনের প্রতিটি মুহূর্ত নতুন আনন্দের উপহার নিয়ে আসুক, পরীক্ষা জাতি আসুক তোমার জীবনে, প্রতিটি পরীক্ষা শুধুই সাফল্য নিয়ে আসুক... শুভ জন্মদিন...."));
        Item.add(new ViewModel("ঈশ্বর আমাদের দিয়েছেন সবচেয়ে বড় উপহার..আমাদের জীবন! এখন আমাদের ব্যবহার ও কর্মের উপর নির্ভর করছে যে আমরা নিজেদেরকে ভালো থাকার উপহারটা দিতে চাই কিনা... শুভ জন্মদিন..."));
        Item.add(new ViewModel("আসুক ফিরে এমন দিন হোক না তোমার সব রঙিন জনম জনমের তরে, তোমার এই শুভ জন্মদিনে বারে বারে পড়ছে মনে যতই থাকি না দুরে।"));
        Item.add(new ViewModel(" আশা রাখি জীবনের আনন্দযাত্রায় কখনোই সত্যির পথ থেকে সরে যাবে না .. জন্মদিনের শুভেচ্ছা নিও .."));
        Item.add(new ViewModel("আশা করি যে , হাসি ,আনন্দ, সৌভাগ্য এই বছরটায় সর্বদা তোমার সাথে থাকে ! তোমাকে জানাই জন্মদিনের অনেক প্রীতি -শুভেচ্ছা- অভিনন্দন 🙂"));
        Item.add(new ViewModel("আর একটা বছর এসে গেল, বেড়ে যাবে র একটা মোমবাতি, কাল ও ছিলাম আজ ও আছি তোমার জন্মদিনের সাথী ! হ্যাপি বার্থডে !"));
        Item.add(new ViewModel("আর একটা বছর এসে গেল, বেড়ে যাবে আর একটা মোমবাতি, কাল ও ছিলাম আজও আছি তোমার পথ চলায়, প্রমিস করছি থাকবো সারাটা জীবন ! হ্যাপি বার্থডে !"));
        Item.add(new ViewModel("আমি কৃতজ্ঞ এই দিনটার প্রতি ! কারণ আজকের দিনটায় তুমি জন্মেছিলে, যার মতো ভালো বন্ধু ও মানুষ আমি জীবনে কমই পেয়েছি। শুভ জন্মদিন !"));
        Item.add(new ViewModel("আমার জীবনের সেরা সময় তোমার মত প্রাণবন্ত বন্ধুর সাথে বড় হওয়া ...জীবনকে বর্ণময় করে তোলার জন্য ধন্যবাদ!..শুভ জন্মদিন .."));
        Item.add(new ViewModel("আজকেরই এই দিনে সবকিছু হউক নতুন করে, সুখের স্মৃতিটুক থাক কাছে দু:খগুলো যাক দুরে। জড়া জীর্ণ অতীতটাকে রেখোনা আর মনে নব উদ্দমে কাজ করো নতুন এই দিনে।"));
        Item.add(new ViewModel("আজকের দিনটা ভরে উঠুক ভালবাসা আর উৎসাহে , আশা করছি সব প্রিয়জনেরা পাশেই আছে। জীবনে আরো উন্নতি ,সৌভাগ্য ,ঐশ্বর্য আসুক এই কামনাই করি। শুভ জন্মদিন 🙂"));
        Item.add(new ViewModel("আজকের এই দিনটির জন্য একটা বছর ধরে ওয়েট করছি... কারন এই স্পেশিয়াল দিনে সৃষ্টিকর্তা তোমাকে পৃথিবীতে স্পেশিয়াল করে আমার জন্য পাঠিয়েছে...... শুভ জন্মদিন......"));
        Item.add(new ViewModel("আজ বাতাসে সুবাসিত স্নিগ্ধতা, পাখিরা সারি সারি গাইছে গান, প্রকৃতি হেলে দুলে হয়েছে রঙিন,ফুলেরা সব ফুটেছে বাগানে.আজ আমর প্রিয়ার জন্মদিন. শুভ জন্মদিন"));
        Item.add(new ViewModel("অভিমানের মেঘ ভাসিয়ে দাও অনেক দুরে, মন খারাপের দিনটা তোমার না আসুক ফিরে, দুঃখগুলো দাও উড়িয়ে ওই আকাশের নীড়ে, অসীম সুখ বয়ে আসুক তোমার জীবন জুড়ে... শুভ জন্মদিন..."));
        Item.add(new ViewModel("অতীতের সব না পাওয়া গুলো ভুলে গিয়ে আগামীর স্বপ্নগুলো সত্যি করার পথে এগিয়ে চলো... শুভ জন্মদিন.."));
        Item.add(new ViewModel("অতীতের সব দুঃখজনক ঘটনাকে ভুলে যাও... মন দাও বর্তমানের দিকে.. অনেক অনেক খুশির জোয়ার আসুক তোমার জীবন জুড়ে... শুভ জন্মদিন...."));
        Item.add(new ViewModel("A ফর আমি B ফর বলতে C ফর চাই D ফর দারুণ E ফর একটা F ফর ফাটাফাটি G ফর গোপন কথা : : : H ফর হ্যাপি বার্থডে !"));
        Item.add(new ViewModel("আজকের এই বিশেষ দিনে হয়ে ওঠো আরো নবীন, ভালোবেসে জানাই তোমায় শুভ জন্মদিন!"));
        Item.add(new ViewModel("তোমার জন্যে প্রার্থনা করি ১২ মাস আনন্দে ৫২ সপ্তাহ খুসি, ৩৬৫ দিন সাফল্যে ৮৭৬০ ঘন্টা সুস্বাস্থ্যে আর ৫২৬০০ মিনিট সৌভাগ্যে কাটে। শুভ জন্মদিন!"));
        Item.add(new ViewModel("আজকের এই রাত-তোমার জন্য ডেকে  আনুক সুখময় নতুন এক প্রভাত, আজকের এই দিন-তোমার জন্য হোক কষ্টহীন, আজকের এই সময়-টা সুধু তোমার জন্য আর তো কারো নয়..জানায় শুভ জন্মদিন- তোমার জন্যে আজ পৃথিবীটা হয়ে যাক রঙিন.. শুভ জন্মদিন!"));
        Item.add(new ViewModel(" এই এসএমএস টায় ফ্যাট , কোলেস্টেরল, নেশার দ্রব্য কিছুই নেই ..আছে শুধু অনেকটা মিষ্টি , এই মেসেজটার পাঠকের মতই মিষ্টি ..জন্মদিনের মিষ্টি শুভেচ্ছা"));

        //FIND ID
        jonmodinRecyclerView = findViewById(R.id.jonmodin_recyclerViewId);
        // This tells the RecyclerView that its own size does not depend on the adapter's content,
        // which lets it skip relayout of itself when items change.
        jonmodinRecyclerView.setHasFixedSize(true);
        // LinearLayoutManager defaults to a single vertical column.
        jonmodinRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //SET ADAPTER ITEM
        adapter = new RecyclerViewAdapter(this,Item,nativeAdsManager);
        // From this point the adapter owns what is drawn, including any rows it builds from
        // nativeAdsManager.
        jonmodinRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onAdsLoaded() {
        // Rebinds every row so the adapter can use the ads that have now become available from the
        // shared manager.
        adapter.notifyDataSetChanged();
    }

    /**
     * Load failures are ignored, and no retry is made.
     */
    @Override
    public void onAdError(AdError adError) {

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0,0);
        // Starts a new interstitial load while the activity is closing. onAdLoaded does not show
        // it on a finishing activity, and onDestroy destroys it.
        fbIni();
        // This is the last step, after the interstitial load has been started.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before super.onDestroy. Each is destroyed only if it was
        // created.
        if (jonmodin_adView != null) {
            jonmodin_adView.destroy();
        }
        if (jonmodin_interstitialAd != null) {
            jonmodin_interstitialAd.destroy();
        }
        super.onDestroy();
    }



    /**
     * Builds a 50dp-high banner and attaches it to the layout's banner container before requesting
     * an ad. This method must run after setContentView, because the container lookup would fail
     * before the layout exists.
     */
    public void fbbannerad() {
        jonmodin_adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout jonmodin_adContainer = findViewById(R.id.jonmodin_banner_container);

        // Add the ad view to your activity layout
        jonmodin_adContainer.addView(jonmodin_adView);
        // Request an ad
        jonmodin_adView.loadAd();
    }





    private void checkConnection() {
        // The application context is used to get the connectivity service, so the check does not
        // rely on this activity's context.
        ConnectivityManager con_manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net_info = con_manager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active default network. A network that is connected
        // but has no internet access still passes this check without a warning.
        if (net_info == null){
            showAlertDialouge();
        }
    }

    /**
     * Shows a single Ok button. Its null listener means tapping it only dismisses the dialog.
     */
    private void showAlertDialouge() {

        new AlertDialog.Builder(this)
                .setMessage("Please check data connections")
                .setNegativeButton("Ok",null)
                .show();
    }
    //INSTANSTIAL CODE
    public void fbIni(){
        // This runs again on each call, including the one from onBackPressed.
        AudienceNetworkAds.initialize(this);
        // Each call destroys and replaces the previous interstitial, so only the most recent one
        // stays referenced.
        if (jonmodin_interstitialAd != null) {
            jonmodin_interstitialAd.destroy();
        }
        // The placement id comes from string resources, unlike the banner's literal id.
        jonmodin_interstitialAd = new InterstitialAd(this, getString(R.string.fb_instanstial_ads));
        // Of all these callbacks, only onAdLoaded does any work; the others are empty.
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
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // The ad is displayed as soon as it loads unless the activity is finishing, with no
            // check on whether it is still in the foreground.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (!isFinishing()) {
                    jonmodin_interstitialAd.show();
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

        // Loading is asynchronous: the listener is attached through the load config, and
        // onAdLoaded fires later, when an ad is ready.
        jonmodin_interstitialAd.loadAd(
                jonmodin_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
}
