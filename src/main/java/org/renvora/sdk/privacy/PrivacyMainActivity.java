/*
 * Gates the start of the game on consent. The screen either goes straight to next() or waits for
 * the dialog's answer; next() inits the plugin, runs the init callback and closes the screen.
 * Agreement is saved under "cache", so the dialog shows only until the player first agrees.
 */
package org.renvora.sdk.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import org.renvora.sdk._xfxsdk;
import org.renvora.sdk.xfxsdk;

/**
 * Started by xfxsdk.auth(): asks for consent to the privacy agreement once, then initialises the
 * plugin and calls the init callback. Declining closes the game.
 */
public class PrivacyMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a second launch after agreeing finds "cache" true and goes on without
        // showing anything.
        if (!_xfxsdk.showPrivacy || SPUtil.getBoolean(this, "cache")) {
            next();
            return;
        }
        // Not cancelable, so back or an outside tap cannot dismiss it and the player must choose a
        // button.
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》与《隐私政策》后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining saves nothing, so the dialog comes back on the next launch.
                        SPUtil.put(PrivacyMainActivity.this, "cache", true);
                        next();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // Closes the game's activity too, and neither the plugin's init nor the
                        // callback runs.
                        xfxsdk.getContext().finish();
                    }
                })
                .show();
    }

    private void next() {
        // The licence check may have dropped the plugin.
        if (_xfxsdk.plugin != null) {
            _xfxsdk.plugin.init();
        }
        if (_xfxsdk.initCallback != null) {
            // Runs after the plugin's init has been called, so the game's callback, which starts
            // login in the example, comes second.
            _xfxsdk.initCallback.callback();
        }
        finish();
    }
}
