// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

import com.taptap.sdk.net.Api;

import java.util.UUID;

/** The user always authorises; a test may clear the current token and profile. */
public class TapLoginHelper {
    public static AccessToken currentAccessToken;
    public static Profile currentProfile;
    private static TapLoginResultCallback loginCallback;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError accountGlobalError);
    }

    public static void init(Context context, String clientId) {
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    /**
     * Succeeds at once without asking anyone; the SDK opens TapTap's authorisation screen and
     * answers later through the callback.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        currentAccessToken = new AccessToken();
        currentProfile = new Profile(UUID.randomUUID().toString());
        loginCallback.onLoginSuccess(currentAccessToken);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void fetchProfileForCurrentAccessToken(Api.ApiCallback<Profile> callback) {
        if (currentAccessToken == null) {
            callback.onError(new IllegalStateException("no access token"));
        } else {
            callback.onSuccess(currentProfile);
        }
    }
}
