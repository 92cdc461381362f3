// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.tapsdk.tapconnect;

public class TapConnect {
    public static void setEntryVisible(boolean visible) {
    }
}
