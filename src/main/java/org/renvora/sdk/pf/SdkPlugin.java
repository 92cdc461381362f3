/*
 * Every ad call takes a placement id, and all plugins share one container that insertNativeLayout
 * adds hidden and the two toggles show or hide. Each view change goes through runOnUiThread, which
 * runs it at once on the UI thread or queues it from another thread. insertNativeLayout must be
 * called before the toggles, because they use bannerLayout.
 */
package org.renvora.sdk.pf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.renvora.sdk.xfxsdk;

/**
 * Base of the ad plugins; holds the SDK's own layout over the game's activity, with the banner at
 * the bottom. View changes run on the UI thread, since the game may call from its own thread.
 */
public abstract class SdkPlugin {
    /**
     * The tests filter the log on this tag, and because it is not final, changing it changes every
     * plugin's tag.
     */
    protected static String TAG = "xfxsdk";
    /**
     * Null until the task posted by insertNativeLayout has run on the UI thread.
     */
    protected ViewGroup bannerLayout;

    public abstract void init();

    public abstract void showBanner(String posId, Boolean isManual);

    public abstract void showInterstitial(String posId);

    public abstract void closeNative();

    public abstract void showNative(String posId, Boolean isManual);

    public abstract void showNativeImageText(String posId, Boolean isManual);

    public abstract void showNativeVideo(String posId, Boolean isManual);

    public abstract void showAllScreenVideo(String posId);

    public abstract void closeBanner();

    public abstract void showReward(String posId);

    /**
     * Empty by default; xfxsdk forwards the activity's pause and resume here, so a plugin
     * overrides only what it needs.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    // Hidden until showBannerLayout.
    protected void insertNativeLayout() {
        final Activity activity = xfxsdk.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerLayout = new FrameLayout(activity);
                bannerLayout.setVisibility(View.GONE);
                // addContentView appends the container above the game's views. WRAP_CONTENT with
                // BOTTOM gravity keeps it only as tall as its ad, at the bottom edge, and while
                // GONE it takes no space.
                activity.addContentView(bannerLayout, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    protected void showBannerLayout() {
        setLayoutVisibility(View.VISIBLE);
    }

    protected void hideBottomLayout() {
        setLayoutVisibility(View.GONE);
    }

    private void setLayoutVisibility(final int visibility) {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerLayout.setVisibility(visibility);
            }
        });
    }
}
