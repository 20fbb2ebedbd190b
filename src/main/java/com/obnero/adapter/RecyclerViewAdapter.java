/*
 * Feeds a RecyclerView with message cards and native ad cards. getItemViewType picks each row's
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Message
 * rows map back to arrayList by subtracting the ad slots before them. Ad rows reuse a stored
 * NativeAd or pull a new one from the shared NativeAdsManager. mAdItems is shared by binding and
 * getItemCount, so the row count includes only the ads fetched so far.
 */
package com.obnero.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.obnero.Model.ViewModel;
import com.obnero.smslovesms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixes message rows and native ad rows in one list. Once the manager has loaded ads, every
 * position that is a nonzero multiple of AD_DISPLY_FREQUENCY is an ad slot, so positions 5, 10, 15
 * are ads and 0 is always a message; until then every row is a message.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the clipboard service, toasts, starting the share chooser and building each
     * AdOptionsView.
     */
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it show on the next bind.
     */
    private ArrayList<ViewModel> arrayList;
    private final static int AD_DISPLY_FREQUENCY = 5;
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int POST_TYPE = 0 ;
    private final static int AD_TYPE = 1;
    /**
     * Its isLoaded result switches ad slots on in getItemViewType and onBindViewHolder, and
     * nextNativeAd supplies each ad not yet stored.
     */
    NativeAdsManager nativeAdsManager;
    /**
     * Ads already shown, indexed by position / AD_DISPLY_FREQUENCY - 1, so the slot at position 10
     * reads index 1.
     */
    List<NativeAd> mAdItems;


    public RecyclerViewAdapter(Context context, ArrayList<ViewModel> arrayList, NativeAdsManager ads_Manager) {

        this.context = context;
        this.arrayList = arrayList;
        this.nativeAdsManager = ads_Manager;
        // Because the list starts empty, getItemCount first counts only the messages.
        this.mAdItems = new ArrayList<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The ad layout's root is a NativeAdLayout, which UnifiedFbHolder needs for ad options and
        // click registration.
        if(viewType == AD_TYPE){

            NativeAdLayout unified_ad_view  = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_unit,parent,false);
            return new UnifiedFbHolder(unified_ad_view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sample_layout, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A message row's index in arrayList leaves out the ad slots before its position, if any.
        int view_type = getItemViewType(position);
        // Example with ads loaded: position 7 has 1 earlier slot and reads arrayList index 6, and
        // position 11 has 2 and reads index 9.
        int ad_slots_before = nativeAdsManager.isLoaded() ? position / AD_DISPLY_FREQUENCY : 0;
        if(view_type == POST_TYPE){
            try {
                final MyViewHolder myOwnViewHolder = (MyViewHolder) holder;
                myOwnViewHolder.sms_text.setText(arrayList.get(position - ad_slots_before).getSms());
                myOwnViewHolder.copy_button.setText("Copy");
                myOwnViewHolder.share_button.setText("Share");
                myOwnViewHolder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click marks the button once; binding clears the mark, so a reused holder
                        // shows none for a message never copied.
                        myOwnViewHolder.copy_button.setText("Copy ✔");
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("textView", myOwnViewHolder.sms_text.getText().toString()));
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });

                myOwnViewHolder.share_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myOwnViewHolder.share_button.setText("Share ✔");
                        String share_text = myOwnViewHolder.sms_text.getText().toString();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, share_text);
                        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                    }
                });
            }catch (IndexOutOfBoundsException e){
                // When position minus the ad slots runs past arrayList, the exception is only
                // logged, and the holder keeps the text and listeners from its last binding.
                e.printStackTrace();
            }

        }else if(view_type == AD_TYPE){
            int list_size = mAdItems.size();
            // The slot at position 5 gives index 0, and the slot at 15 gives index 2.
            int ad_position_index = position/AD_DISPLY_FREQUENCY - 1;
            NativeAd nativeAd;

            // A stored ad is reused, so the slot shows the same ad when it is bound again;
            // otherwise the manager's next ad is taken.
            if(list_size > ad_position_index ){
                nativeAd = mAdItems.get(ad_position_index);
            }else {
                nativeAd = nativeAdsManager.nextNativeAd();
                // A null or invalidated ad is not stored, so it adds no row to getItemCount, and
                // this slot asks the manager again on its next bind. An invalidated ad is still
                // bound below. The add appends to the end, so the ad lands at this slot's index
                // only when every earlier slot has already stored one.
                if(nativeAd != null && !nativeAd.isAdInvalidated()){
                    mAdItems.add(nativeAd);
                }
            }
            UnifiedFbHolder unifiedFbHolder = (UnifiedFbHolder) holder;
            // Holders are reused, so the previous AdOptionsView is removed before a new one is
            // added.
            unifiedFbHolder.adChoicesContainer.removeAllViews();
            if(nativeAd != null){
                unifiedFbHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                unifiedFbHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                unifiedFbHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                unifiedFbHolder.tvAdSponsorLebel.setText("sponsored");
                unifiedFbHolder.btnCallToAction.setText(nativeAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                unifiedFbHolder.btnCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, unifiedFbHolder.nativeAdLayout);
                unifiedFbHolder.adChoicesContainer.addView(adOptionsView,0);

                // Only the icon, media and call-to-action views respond to ad clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(unifiedFbHolder.ivAdIcon);
                clickableViews.add(unifiedFbHolder.mvAdMedia);
                clickableViews.add(unifiedFbHolder.btnCallToAction);

                nativeAd.registerViewForInteraction(unifiedFbHolder.nativeAdLayout, unifiedFbHolder.mvAdMedia,unifiedFbHolder.ivAdIcon, clickableViews);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Rows are the messages plus the ads stored so far, and each ad stored during binding adds
        // one row.
        return arrayList.size() + mAdItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded so the list always opens with a message, and no row is an ad
        // before the manager has loaded ads.
        return (position % AD_DISPLY_FREQUENCY == 0 && position != 0 && nativeAdsManager.isLoaded()) ? AD_TYPE : POST_TYPE;
    }

    /**
     * Holds the views of one sample_layout message card, looked up once when the holder is
     * created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView sms_text;
        private Button copy_button, share_button;
        private CardView main_card;


        public MyViewHolder(View itemView) {
            super(itemView);

            sms_text = itemView.findViewById(R.id.sms_Id);
            copy_button = itemView.findViewById(R.id.sms_copy_Id);
            share_button = itemView.findViewById(R.id.asms_share_Id);
            main_card = itemView.findViewById(R.id.mainRelativeId);
        }

    }
}
