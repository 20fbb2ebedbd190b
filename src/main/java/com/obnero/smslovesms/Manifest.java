/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.obnero.smslovesms;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.obnero.smslovesms.permission.C2D_MESSAGE";
    }
}
