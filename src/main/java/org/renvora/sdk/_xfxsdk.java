/*
 * Unsynchronised statics that PrivacyMainActivity and the tests use directly, holding one plugin,
 * channel and callback per process.
 */
package org.renvora.sdk;

import android.content.Context;

import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPlugin;

/**
 * Shared state behind the static entry xfxsdk.
 */
public class _xfxsdk {
    public static Context main_activity;
    public static SdkPlugin plugin;
    public static SdkChannel channel;
    public static XfxCallback initCallback;
    /**
     * False lets the privacy screen skip its dialog.
     */
    public static boolean showPrivacy;
}
