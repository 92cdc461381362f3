// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;

/** Every player may play (500); a test may drive other codes through the kept callback. */
public class AntiAddictionUIKit {
    public static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, String userId, boolean isTapUser) {
        callback.onCallback(500, new HashMap<String, Object>());
    }
}
