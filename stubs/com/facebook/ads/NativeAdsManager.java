// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a number of native ads. loadAds answers later on the main looper, as the SDK does, so a
 * listener set right after it still hears of the load.
 */
public class NativeAdsManager {
    private final int numAdsRequested;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        // Always loads every requested ad and never calls onAdError, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 1; i <= numAdsRequested; i++) {
                ads.add(new NativeAd(i));
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    /** The loaded ads in turn, round and round; null until they have loaded. */
    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        return ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
