// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner. loadAd answers later on the main looper, as the SDK does, with a plain placeholder of
 * the banner's height; destroy takes it away and drops a load still under way.
 */
public class AdView extends LinearLayout implements Ad {
    private final AdSize adSize;
    private boolean destroyed;

    /**
     * placementId is ignored here; the SDK uses it to choose the ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            TextView placeholder = placeholder(getContext(), "Test Ad");
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.height * density)));
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /** The plain "Test Ad" block that a banner or an interstitial shows. */
    static TextView placeholder(Context context, String text) {
        TextView placeholder = new TextView(context);
        placeholder.setText(text);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
        placeholder.setTextColor(Color.WHITE);
        return placeholder;
    }
}
