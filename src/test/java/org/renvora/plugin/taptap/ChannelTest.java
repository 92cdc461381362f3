/*
 * Checks the login channel through what it logs under "xfxsdk". With no token it authorises first,
 * and with a current token it goes straight to the play check. A check code other than 500 leads
 * to a new login.
 */
package org.renvora.plugin.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.xfxsdk;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private static final String AUTHORISED = "TapTap authorization succeed";
    private static final String MAY_PLAY = "玩家登录后判断当前玩家可以进行游戏";

    @Before
    public void setUp() {
        xfxsdk.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        xfxsdk.setChannel(new Channel());
        // TapLoginHelper keeps these in statics, so each test must start logged out.
        TapLoginHelper.currentAccessToken = null;
        TapLoginHelper.currentProfile = null;
    }

    private static String log() {
        return ShadowLog.getLogsForTag("xfxsdk").toString();
    }

    @Test
    public void firstLoginAuthorisesThenMayPlay() {
        xfxsdk.login(null);
        assertTrue(log(), log().contains(AUTHORISED) && log().contains(MAY_PLAY));
    }

    @Test
    public void loginWithATokenCurrentGoesStraightToTheCheck() {
        // The first login leaves a current token behind.
        xfxsdk.login(null);
        // Drops the first login's lines, so only the second login is checked.
        ShadowLog.clear();
        xfxsdk.login(null);
        assertTrue(log(), !log().contains(AUTHORISED) && log().contains(MAY_PLAY));
    }

    @Test
    public void aCodeOtherThan500LeadsToANewLogin() {
        xfxsdk.login(null);
        ShadowLog.clear();
        // Calls the callback the channel gave AntiAddictionUIKit.init with 1030; the new login's
        // startup then answers 500, which logs MAY_PLAY.
        AntiAddictionUIKit.callback.onCallback(1030, null);
        assertTrue(log(), log().contains(AUTHORISED) && log().contains(MAY_PLAY));
    }

    @Test
    public void loginWithNoChannelDoesNothing() {
        xfxsdk.setChannel(null);
        xfxsdk.login(null);
        // ShadowLog returns a list, so "[]" means nothing at all was logged.
        assertEquals("[]", log());
    }
}
