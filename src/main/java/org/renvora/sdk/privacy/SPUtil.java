/*
 * Keeps boolean flags in one private preferences file named "xfxsdk". apply updates the in-memory
 * copy at once, so a read right after put already sees the value.
 */
package org.renvora.sdk.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own SharedPreferences.
 */
public class SPUtil {
    private static final String FILE_NAME = "xfxsdk";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An unset key reads false, so a first launch counts as not agreed.
        return preferences(context).getBoolean(key, false);
    }
}
