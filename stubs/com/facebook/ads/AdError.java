// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

/** Why an ad failed to load; the stand-in's loads never fail. */
public class AdError {
}
