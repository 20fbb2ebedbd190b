// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

import android.content.Context;

/** The SDK's set-up; the stand-in has nothing to set up. */
public class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK starts its set-up.
     */
    public static void initialize(Context context) {
    }
}
