/*
 * Static facade the host game calls; it keeps the activity, ad plugin and login channel in static
 * fields of _xfxsdk and forwards lifecycle events to them. init stores the context, init callback
 * and privacy flag, then opens PrivacyMainActivity. When check is true, it first starts a
 * background HEAD request whose non-200 answer or exception clears the plugin. Forwarding methods
 * skip a null plugin or channel without error. getContext casts the stored Context to Activity, so
 * the context handed in must be an Activity.
 */
package org.renvora.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.privacy.PrivacyMainActivity;
import org.renvora.sdk.privacy.SPUtil;

public class xfxsdk {
    /**
     * Stored by setRewardCallback.
     */
    public static Runnable rewardSuccessCallback;
    public static Runnable rewardFailCallback;
    public static String platform = "cocos";
    private static String TAG = "xfxsdk";

    public static void setContext(Context context){
        _xfxsdk.main_activity = context;
    }
    public static Activity getContext(){
        // Throws ClassCastException if a non-Activity context was stored.
        return (Activity)_xfxsdk.main_activity;
    }

    public static void setPlugin(SdkPlugin plugin) {
        _xfxsdk.plugin = plugin;
    }

    public static void setPlatform(String platform) {
        xfxsdk.platform = platform;
    }

    public static void setChannel(SdkChannel channel){
        _xfxsdk.channel = channel;
    }

    public static int getOrientation() {
        // Falls back to portrait before any context is set.
        if (_xfxsdk.main_activity == null){
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return ((Activity)_xfxsdk.main_activity).getRequestedOrientation();
    }

    public static void init(Context context, boolean xShowPrivacy, XfxCallback xInitCallback, boolean check) {
        _xfxsdk.main_activity = context;
        _xfxsdk.initCallback = xInitCallback;
        _xfxsdk.showPrivacy = xShowPrivacy;

        // The check runs concurrently with auth(), so the plugin may be cleared after the game has
        // started.
        if (check){
            // 包名鉴权失败时禁用广告插件
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String urlString = "https://auth.vendor.example/" + ((Activity)_xfxsdk.main_activity).getPackageName()+".txt";
                        //禁止自动跳转到redirect.url
                        HttpURLConnection.setFollowRedirects(false);
                        HttpURLConnection urlCon = (HttpURLConnection) new URL(urlString).openConnection();
                        // HEAD fetches only the status code, not the body.
                        urlCon.setRequestMethod("HEAD");
                        if (urlCon.getResponseCode() != 200){
                            _xfxsdk.plugin = null;
                            Log.e(TAG, "鉴权失败1");
                        }
                    } catch (Exception e) {
                        // Any exception disables the plugin too, for example no network
                        // connection.
                        _xfxsdk.plugin = null;
                        Log.e(TAG, "鉴权失败2");
                    }
                }
            }).start();
        }

        // The privacy screen opens whatever the check's result.
        auth();
    }

    public static void auth(){
        Intent i = new Intent(_xfxsdk.main_activity, PrivacyMainActivity.class);
        _xfxsdk.main_activity.startActivity(i);
    }
    public static void disablePermission(Context context){
        SPUtil.put(context, "cache",true);
    }
    public static void login(XfxCallback loginCallback){
        // Runs channel init on each login call and always passes autoLogin true.
        if (_xfxsdk.channel != null) {
            _xfxsdk.channel.init();
            _xfxsdk.channel.login(true, loginCallback);
        }
    }
    /**
     * Pause goes only to the plugin, stop and destroy only to the channel, resume to both.
     */
    public static void onPause(){
        if (_xfxsdk.plugin != null) {
            _xfxsdk.plugin.onPause();
        }
    }
    public static void onDestory(){
        if (_xfxsdk.channel != null) {
            _xfxsdk.channel.onDestory();
        }
    }
    public static void onResume(){
        if (_xfxsdk.plugin != null) {
            _xfxsdk.plugin.onResume();
        }
        if (_xfxsdk.channel != null) {
            _xfxsdk.channel.onResume();
        }
    }
    public static void onStop(){
        if (_xfxsdk.channel != null) {
            _xfxsdk.channel.onStop();
        }
    }
    public static void setRewardCallback(Runnable success, Runnable fail) {
        xfxsdk.rewardSuccessCallback = success;
        xfxsdk.rewardFailCallback = fail;
    }
    // 通用消息弹窗
    public static void showMessage(String title, String content, String okBtnName,
                                   String cancelBtnName,
                                   final Runnable onOkEvent, final Runnable onCancelEvent) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(title);
        // Not cancelable, so only a button dismisses the dialog.
        builder.setCancelable(false);
        builder.setMessage(content);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onOkEvent != null) onOkEvent.run();
            }
        };

        builder.setPositiveButton(okBtnName, listener);

        // An empty cancel name gives a dialog with only the OK button; cancelBtnName must not be
        // null.
        if (!cancelBtnName.equals("")) {
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onCancelEvent != null) onCancelEvent.run();
                }
            };

            // The cancel action uses the neutral button slot.
            builder.setNeutralButton(cancelBtnName, cancelListener);
        }
        builder.show();
    }
}
