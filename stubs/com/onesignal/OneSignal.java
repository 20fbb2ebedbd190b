// Stand-in for the OneSignal push SDK, which no registry here serves: only the members this app
// calls. It keeps the settings and logs the set-up; no notification service is reached.
package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Push-notification set-up: startInit(context), its options, then init(). */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public enum OSInFocusDisplayOption { Notification }

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;

    /** Sets what reaches logcat; the second level, of alerts shown on screen, has no effect here. */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption inFocusDisplaying;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            if (logLevel == LOG_LEVEL.VERBOSE) {
                Log.v("OneSignal", "init " + context.getPackageName() + ": inFocusDisplaying="
                        + inFocusDisplaying + ", unsubscribeWhenNotificationsAreDisabled="
                        + unsubscribeWhenNotificationsAreDisabled);
            }
        }
    }
}
