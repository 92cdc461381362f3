// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.tapsdk.bootstrap;

import android.content.Context;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    /**
     * Does nothing here, unlike the SDK's init.
     */
    public static void init(Context context, TapConfig config) {
    }
}
