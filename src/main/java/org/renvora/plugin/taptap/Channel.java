/*
 * Connects TapTap login and its anti-addiction check to the SdkChannel interface. init configures
 * login, bootstrap, the floating entry and anti-addiction with the client id and token from
 * metadata. login keeps the caller's callback, then tries to fetch the profile for a saved token.
 * A fetched profile or a fresh login starts anti-addiction with the player's union id. Code 500
 * from anti-addiction fires the kept callback, while any other code, cancel or error reopens
 * login, so the flow repeats until the player may play. init has to run before login.
 */
package org.renvora.plugin.taptap;

import android.util.Log;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.tapconnect.TapConnect;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;
import com.tds.common.entities.TapConfig;

import java.util.Map;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.XfxCallback;
import org.renvora.sdk.pf.SdkChannel;
import org.renvora.sdk.xfxsdk;

public class Channel extends SdkChannel {
    private String TAG = "xfxsdk";
    /**
     * Set in login and invoked by the anti-addiction callback once it reports code 500.
     */
    private XfxCallback loginCallback;

    public Channel() {
    }

    /**
     * Registers the result callback anew on each call, then opens login with the public_profile
     * scope.
     */
    private void _login(){
        //注册登录结果回调
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d(TAG, "TapTap authorization succeed");
                //获取登录到的账号信息
                Profile profile = TapLoginHelper.getCurrentProfile();
                // The union id is the player identity passed to anti-addiction.
                AntiAddictionUIKit.startup(xfxsdk.getContext(), profile.getUnionid(), true);
            }
            @Override
            public void onLoginCancel() {
                Log.d(TAG, "TapTap authorization cancelled");
                // Cancelling reopens login at once, so the only way forward is a successful login.
                _login();
            }
            @Override
            public void onLoginError(AccountGlobalError accountGlobalError) {
                Log.d(TAG, "TapTap authorization failed. cause: " + accountGlobalError.getMessage());
                _login();
            }
        });
        //调用Tap登录方法
        TapLoginHelper.startTapLogin(xfxsdk.getContext(),"public_profile");
    }

    @Override
    public void init() {
        // The same tap_client_id metadata value feeds login, bootstrap and anti-addiction.
        Log.v(TAG, "Taptap 初始化, " + SdkHelper.getMetaData("tap_client_id"));
        //初始化TapTap SDK
        TapLoginHelper.init(xfxsdk.getContext(), SdkHelper.getMetaData("tap_client_id"));
        //初始化Tap Bootstrap SDK
        TapConfig tapConfig = new TapConfig.Builder()
                .withAppContext(xfxsdk.getContext())
                .withClientId(SdkHelper.getMetaData("tap_client_id"))
                .withClientToken(SdkHelper.getMetaData("tap_client_token"))
                .withServerUrl("https://www.studio.example")
                .withRegionType(0)
                .build();
        TapBootstrap.init(xfxsdk.getContext(), tapConfig);
        //启动TapTap悬浮球和内嵌H5页面的能力
        TapConnect.setEntryVisible(true);
        //设置防沉迷选项
        Config config = new Config.Builder()
                .withClientId(SdkHelper.getMetaData("tap_client_id"))
                .enableTapLogin(true)
                .showSwitchAccount(true)
                .build();
        //初始化防沉迷功能
        AntiAddictionUIKit.init(xfxsdk.getContext(), config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> map) {
                switch (code){
                    // Only code 500 lets the game continue.
                    case 500:
                        //判断当前玩家可以进行正常游戏
                        Log.d(TAG, "玩家登录后判断当前玩家可以进行游戏");
                        if (loginCallback != null) {
                            loginCallback.callback();
                        }
                        break;
                    default:
                        // Any other code sends the player back through login.
                        _login();
                        break;
                }
            }
        });

    }

    @Override
    public void login(boolean autoLogin, XfxCallback initCallback) {
        // Stored before the async fetch so the anti-addiction callback, which fires later, can
        // reach it.
        loginCallback = initCallback;
        //查看是否已经登录授权
        TapLoginHelper.getCurrentAccessToken();
        TapLoginHelper.getCurrentProfile();
        TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
            @Override
            public void onError(Throwable throwable) {
                // With no usable saved token, falls back to interactive login.
                _login();
            }

            @Override
            public void onSuccess(Profile data) {
                // A valid saved token skips the login screen and goes straight to anti-addiction.
                AntiAddictionUIKit.startup(xfxsdk.getContext(), data.getUnionid(), true);
            }
        });
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {

    }
}
