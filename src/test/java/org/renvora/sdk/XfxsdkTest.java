/*
 * Tests the SDK's entry points under Robolectric with a plugin and channel whose overrides only
 * append to calls. Each test checks which hooks ran and in what order. The tests also cover the
 * consent flow, showMessage's buttons and getOrientation.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.gromore.Plugin;
import org.renvora.plugin.taptap.Channel;
import org.renvora.sdk.privacy.PrivacyMainActivity;
import org.renvora.sdk.privacy.SPUtil;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class XfxsdkTest {
    /**
     * Hook names in call order, each followed by a space, for example "init callback ".
     */
    private final StringBuilder calls = new StringBuilder();
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Overriding init keeps the ad SDK from starting and records when the privacy screen calls
        // it.
        xfxsdk.setPlugin(new Plugin() {
            @Override
            public void init() {
                calls.append("init ");
            }

            @Override
            public void onPause() {
                calls.append("pause ");
            }

            @Override
            public void onResume() {
                calls.append("resume ");
            }
        });
        // Only these three channel hooks record; login and init keep Channel's own code.
        xfxsdk.setChannel(new Channel() {
            @Override
            public void onStop() {
                calls.append("stop ");
            }

            @Override
            public void onResume() {
                calls.append("channelResume ");
            }

            @Override
            public void onDestory() {
                calls.append("destory ");
            }
        });
    }

    /** Inits the SDK without the licence check and opens the privacy screen that init starts. */
    private PrivacyMainActivity initAndOpenPrivacy() {
        // The false keeps the plugin set for the privacy screen. init starts that screen from
        // game, and Robolectric only records the intent.
        xfxsdk.init(game, true, () -> calls.append("callback "), false);
        return Robolectric.buildActivity(PrivacyMainActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Clicks a dialog button, then runs what the click posted to the main looper.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingStoresConsentInitsThePluginAndCallsBack() {
        PrivacyMainActivity privacy = initAndOpenPrivacy();
        click(AlertDialog.BUTTON_POSITIVE);
        // Preferences belong to the application, so reading through game sees what the privacy
        // screen saved.
        assertTrue(SPUtil.getBoolean(game, "cache"));
        // The plugin's init comes before the callback.
        assertEquals("init callback ", calls.toString());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void decliningStoresNothingAndClosesTheGame() {
        PrivacyMainActivity privacy = initAndOpenPrivacy();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(SPUtil.getBoolean(game, "cache"));
        // Declining runs neither the plugin's init nor the callback.
        assertEquals("", calls.toString());
        assertTrue(privacy.isFinishing() && game.isFinishing());
    }

    @Test
    public void disablePermissionSkipsThePrivacyDialog() {
        // Called before init, so the privacy screen already sees its effect when it is created.
        xfxsdk.disablePermission(game);
        initAndOpenPrivacy();
        // No dialog was built in this test, yet init and the callback below still run.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("init callback ", calls.toString());
    }

    @Test
    public void lifecycleCallsReachThePluginAndChannel() {
        xfxsdk.onPause();
        xfxsdk.onResume();
        xfxsdk.onStop();
        xfxsdk.onDestory();
        // onPause reaches only the plugin, and onResume reaches the plugin and then the channel.
        // onStop and onDestory reach only the channel.
        assertEquals("pause resume channelResume stop destory ", calls.toString());
    }

    @Test
    public void showMessageRunsTheChosenButtonsEvent() {
        xfxsdk.setContext(game);
        Runnable ok = () -> calls.append("ok ");
        Runnable cancel = () -> calls.append("cancel ");
        // The confirm label goes on the positive button and the cancel label on the neutral one,
        // so NEUTRAL runs cancel and POSITIVE runs ok.
        xfxsdk.showMessage("提示", "内容", "确定", "取消", ok, cancel);
        click(AlertDialog.BUTTON_NEUTRAL);
        xfxsdk.showMessage("提示", "内容", "确定", "取消", ok, cancel);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("cancel ok ", calls.toString());

        // With an empty cancel label the neutral button stays hidden, because AlertDialog hides a
        // button that has no text.
        xfxsdk.showMessage("提示", "内容", "确定", "", ok, cancel);
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void orientationIsTheActivitysOrPortraitWithNone() {
        game.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        xfxsdk.setContext(game);
        // Gives the activity's requested orientation, or portrait when no activity is set.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, xfxsdk.getOrientation());
        xfxsdk.setContext(null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, xfxsdk.getOrientation());
    }
}
