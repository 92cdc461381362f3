/*
 * Runs the example game end to end under Robolectric. The game's init starts the privacy screen,
 * the test builds that screen from the recorded intent and agrees, then it checks that the init
 * callback and the channel's login both logged.
 */
package org.renvora.example;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk._xfxsdk;
import org.renvora.sdk.privacy.PrivacyMainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the example game, agrees on the privacy screen and prints the SDK's log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // No auth server can be reached here: the licence check refuses and drops the ads plugin.
        for (int i = 0; i < 200 && _xfxsdk.plugin != null; i++) {
            Thread.sleep(100);
        }
        assertNull(_xfxsdk.plugin);

        // Robolectric records started activities without launching them, so the game's intent is
        // built into the screen by hand.
        Robolectric.buildActivity(PrivacyMainActivity.class, shadowOf(game.get()).getNextStartedActivity()).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().resume().stop().destroy();

        String log = ShadowLog.getLogsForTag("xfxsdk").toString();
        // The whole log is the failure message, so a miss shows what was logged.
        assertTrue(log, log.contains("SDK初始化完成") && log.contains("玩家登录后判断当前玩家可以进行游戏"));
    }
}
