/*
 * Reads values from the application's manifest meta-data and tells the game how a reward ad ended
 * by running the success or fail callback kept on xfxsdk. Either relay does nothing while its
 * callback is unset.
 */
package org.renvora.sdk.Helper;

import android.content.Context;
import android.content.pm.PackageManager;

import org.renvora.sdk.xfxsdk;

/**
 * Manifest meta-data look-ups and the reward results handed back to the game.
 */
public class SdkHelper {
    /**
     * The application's meta-data as a String (aapt stores a number as an Integer), or null.
     */
    public static String getMetaDataWithApplication(Context context, String key) {
        try {
            Object value = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.get(key);
            // String.valueOf turns any stored type into text: an Integer 102345678 comes back as
            // "102345678", and a boolean as "true" or "false".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMetaData(String key) {
        // Reads through the activity held on xfxsdk, so that activity must be set first.
        return getMetaDataWithApplication(xfxsdk.getContext(), key);
    }

    public static void nativeVerifyRewardAd() {
        if (xfxsdk.rewardSuccessCallback != null) {
            xfxsdk.rewardSuccessCallback.run();
        }
    }

    public static void nativeCloseRewardAd() {
        if (xfxsdk.rewardFailCallback != null) {
            xfxsdk.rewardFailCallback.run();
        }
    }
}
