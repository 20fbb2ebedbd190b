// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.List;

/** One native ad of plain texts, numbered in the order NativeAdsManager loaded it. */
public class NativeAd implements Ad {
    private final int number;

    NativeAd(int number) {
        this.number = number;
    }

    /** The stand-in's ads never expire. */
    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return "Advertiser " + number;
    }

    public String getAdBodyText() {
        return "Text of test ad " + number;
    }

    public String getAdSocialContext() {
        return "Test ad " + number;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /** Shows plain colours for the image and icon, and makes the given views answer clicks. */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.rgb(255, 183, 77));
        iconView.setBackgroundColor(Color.rgb(21, 101, 192));
        for (View view : clickableViews) {
            // A click only logs here; the SDK opens the ad and reports the click.
            view.setOnClickListener(v -> Log.i("NativeAd", getAdvertiserName() + " clicked"));
        }
    }
}
