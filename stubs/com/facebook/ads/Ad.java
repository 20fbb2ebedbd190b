// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
// this app calls, enough for its code to run.
package com.facebook.ads;

/** What every ad is, as handed back to a listener. */
public interface Ad {
}
