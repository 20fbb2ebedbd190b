/*
 * Caches the views of one inflated native ad layout so the adapter can fill each ad slot without
 * repeated lookups. The constructor finds each child by id once. The adapter's onBindViewHolder
 * then writes the ad's texts into them and registers the media, icon and button for clicks.
 */
package com.obnero.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.obnero.smslovesms.R;

public class UnifiedFbHolder extends RecyclerView.ViewHolder {

    public MediaView mvAdMedia;
    /**
     * A MediaView, passed as the icon view when the ad is registered for interaction.
     */
    public MediaView ivAdIcon;
    public TextView tvAdTitle;
    public TextView tvAdBody;
    public TextView tvAdSocialContext;
    public TextView tvAdSponsorLebel;
    public Button btnCallToAction;
    public LinearLayout adChoicesContainer;
    /**
     * The root layout is kept because AdOptionsView and registerViewForInteraction both take it.
     */
    public NativeAdLayout nativeAdLayout;



    public UnifiedFbHolder(NativeAdLayout itemView){
        super(itemView);
        this.nativeAdLayout = itemView;
        this.mvAdMedia = itemView.findViewById(R.id.native_ad_mediaId);
        this.tvAdTitle = itemView.findViewById(R.id.native_ad_titleId);
        this.tvAdBody = itemView.findViewById(R.id.native_ad_bodyId);
        this.tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_contextId);
        this.tvAdSponsorLebel = itemView.findViewById(R.id.native_ad_sponsorLevelId);
        this.btnCallToAction = itemView.findViewById(R.id.native_ad_call_to_actionId);
        this.ivAdIcon = itemView.findViewById(R.id.native_ad_iconId);
        this.adChoicesContainer = itemView.findViewById(R.id.choices_containerId);
    }
}
