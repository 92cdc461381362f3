/*
 * Wires the SDK into a game: the plugin and channel are set before init, login starts from the
 * init callback, and each lifecycle event goes to xfxsdk after super.
 */
package org.renvora.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.renvora.gromore.Plugin;
import org.renvora.plugin.taptap.Channel;
import org.renvora.sdk.XfxCallback;
import org.renvora.sdk.xfxsdk;

/**
 * Example host: the game's activity, joining the ads plugin and the login channel to the SDK.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, because the privacy screen inits whatever plugin is stored when the
        // player goes on.
        xfxsdk.setPlugin(new Plugin());
        xfxsdk.setChannel(new Channel());
        // The final true turns on the licence check, which may drop the plugin before the privacy
        // screen would init it.
        xfxsdk.init(this, true, new XfxCallback() {
            @Override
            public void callback() {
                Log.d("xfxsdk", "SDK初始化完成，开始登录");
                xfxsdk.login(null);
            }
        }, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        xfxsdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        xfxsdk.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xfxsdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xfxsdk.onDestory();
    }
}
