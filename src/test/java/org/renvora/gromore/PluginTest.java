/*
 * Drives the ad plugin under Robolectric. Each test gives xfxsdk a fresh activity and records the
 * reward callbacks, then calls the plugin and idles the main looper so queued load answers and
 * view changes land before the asserts.
 */
package org.renvora.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.xfxsdk;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * Reward outcomes in order, for example "success fail " for one ad watched to the end and one
     * closed early.
     */
    private final StringBuilder calls = new StringBuilder();
    private final Plugin plugin = new Plugin();
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        xfxsdk.setContext(game);
        xfxsdk.setRewardCallback(() -> calls.append("success "), () -> calls.append("fail "));
    }

    private static void idle() {
        // TTAdNative posts each load answer to the main looper, and those answers wait until this
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's layout: the last view added over the game's content. */
    private ViewGroup sdkLayout() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // addContentView appends, so the last child is the plugin's container as long as nothing
        // else is added after init.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void initInsertsTheHiddenLayoutAndStartsTheAdSdk() {
        plugin.init();
        idle();
        assertEquals(View.GONE, sdkLayout().getVisibility());
        // TTAdSdk.init succeeds only with a non-empty app id, so this log shows that the plugin
        // passed one.
        assertTrue(ShadowLog.getLogsForTag("xfxsdk").toString().contains("SDK初始化成功"));
    }

    @Test
    public void bannerShowsTheManifestsAdAndCloses() {
        plugin.init();
        plugin.showBanner("banner", false);
        idle();
        assertEquals(View.VISIBLE, sdkLayout().getVisibility());
        // The banner view shows its slot's code id, so this confirms that position id "banner"
        // became code id 102345678.
        assertEquals("102345678", ((TextView) sdkLayout().getChildAt(0)).getText().toString());

        plugin.closeBanner();
        idle();
        assertEquals(0, sdkLayout().getChildCount());
        // The pending 30 s refresh is cancelled, so it cannot load the closed banner again.
        assertThrows(IllegalStateException.class, () -> plugin.mBannerRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        plugin.closeNative();
        idle();
        assertEquals(View.GONE, sdkLayout().getVisibility());
    }

    @Test
    public void rewardWatchedSucceedsAndALaterEarlyCloseFails() {
        plugin.init();
        idle();
        // init queued a reward load and the idle above answered it, so this first show has an ad
        // and reports success.
        plugin.showReward("reward");
        // Answers the reload queued by the first show, so the second call finds an ad too.
        idle();
        TTRewardVideoAd.watchToEnd = false;
        // The flag is static, so finally puts it back before any other test runs.
        try {
            plugin.showReward("reward");
        } finally {
            TTRewardVideoAd.watchToEnd = true;
        }
        assertEquals("success fail ", calls.toString());
    }

    @Test
    public void rewardWithNoneLoadedShowsAToastAndLoadsAgain() {
        plugin.showReward("reward");
        // Shows the toast and answers the load that the failed show started.
        idle();
        assertEquals("广告展示失败，请重试", ShadowToast.getTextOfLatestToast());
        // No idle is needed here, because the load was answered during the idle above.
        plugin.showReward("reward");
        assertEquals("success ", calls.toString());
    }
}
