/*
 * Adapts the TTAdSdk mediation ad SDK to the SdkPlugin interface, with working banner and
 * rewarded-video ads. init starts the SDK with the app id from metadata, and its success callback
 * preloads a rewarded ad. Banners load on demand into bannerLayout and then reload themselves on a
 * Timer: 10 s after a load error and 30 s after a successful load. Rewarded ads are cached in mAd
 * by loadRewardAd and consumed by showReward, which reloads after a close or a video error; isCom
 * tracks whether the video finished. Interstitial, native and full-screen video entry points are
 * empty.
 */
package org.renvora.gromore;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;

public class Plugin extends SdkPlugin {
    /**
     * Banner currently on screen; it is destroyed before a newer load replaces it and again in
     * closeBanner.
     */
    TTNativeExpressAd mBannerAd;
    /**
     * Built by createRewardAd and reused by loadRewardAd, so loadRewardAd needs createRewardAd to
     * have set this and adRewardNativeLoader first.
     */
    AdSlot adslot;
    TTAdNative adRewardNativeLoader;
    TTAdNative adNativeLoader;
    Boolean mInterstitialAdIsLoadSuccess;
    int mInterstitialAdDelay = 3000;
    long mInterstitialAdShowTime = 0;
    /**
     * showBanner returns early while fewer than 180,000 ms have passed since this timestamp; at
     * its initial 0 the difference is the whole epoch time, so the check passes.
     */
    long bannerTimer = 0;
    /**
     * Holds only the most recently scheduled reload timer; closeBanner cancels this one.
     */
    Timer mBannerRefreshTimer;
    /**
     * Rewarded ad ready to show, set by either load callback; null until the first load completes.
     */
    private TTRewardVideoAd mAd;
    /**
     * True once the current rewarded video has played to the end; reset on each show and read on
     * close.
     */
    boolean isCom = false;


    @Override
    public void init() {
        insertNativeLayout();
        // The app id comes from application metadata under _appid; init is asynchronous, so reward
        // preloading waits for the success callback.
        TTAdSdk.init(xfxsdk.getContext(), new TTAdConfig.Builder()
                .appId(SdkHelper.getMetaDataWithApplication(xfxsdk.getContext(), "_appid"))
                .useMediation(true)
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.e(TAG, "SDK初始化成功");
                // The first rewarded load starts here, so a showReward before this point finds mAd
                // null and shows the retry toast.
                createRewardAd();
                createInterstitialAd();

            }

            @Override
            public void fail(int code, String message) {
                // No retry on failure, so mAd stays null and every showReward falls into its toast
                // branch.
                Log.e(TAG, "SDK初始化失败, " + message);
            }
        });
    }

    @Override
    public void showBanner(String posId, Boolean isManual) {
        // 3 * 60 * 1000 = 180,000 ms, a three-minute guard.
        if ((System.currentTimeMillis() - bannerTimer) < 3 * 60 * 1000) {
            return;
        }
        // Only automatic calls open the banner container; timer-driven reloads pass true so the
        // layout is not re-shown on every cycle.
        if (!isManual) {
            showBannerLayout();
        }
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext());

        // Requests one template ad with an expected view of 350x120 dp and images of 600x257.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkHelper.getMetaData("_bannerPosId"))
                .setImageAcceptedSize(600, 257)
                .supportRenderControl()
                .setExpressViewAcceptedSize(350, 120) //期望模板广告view的size,单位dp
                .setAdCount(1)
                .build();

        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);
                // After a failed load, retries in 10,000 ms, passing isManual true.
                mBannerRefreshTimer = new Timer();
                mBannerRefreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        System.out.println("-------设定要指定任务 banner--------");
                        showBanner(posId, true);
                    }
                }, 10 * 1000);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result schedules no reload, so the refresh chain stops here.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                // Queues the next refresh 30,000 ms out, so while loads keep succeeding the banner
                // rotates every 30 s.
                mBannerRefreshTimer = new Timer();
                mBannerRefreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        System.out.println("-------设定要指定任务 banner--------");
                        showBanner(posId, true);
                    }
                }, 30 * 1000);

                // Releases the previous ad before the reference is overwritten.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                // Only the first ad is used, matching setAdCount(1).
                mBannerAd = ads.get(0);
                //设置广告交互监听回调
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
                //设置不喜欢原因选择的对话框回调
                mBannerAd.setDislikeCallback(xfxsdk.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // If the express view is null, the layout is left unchanged even though the old ad
                // was destroyed above.
                View adView = mBannerAd.getExpressAdView();
                if (adView != null) {
                    // Clearing first keeps a single banner view in the container.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }

            }
        });
    }

    @Override
    public void showInterstitial(String posId) {

    }

    @Override
    public void closeNative() {
        hideBottomLayout();
    }

    @Override
    public void showNative(String posId, Boolean isManual) {

    }

    @Override
    public void showNativeImageText(String posId, Boolean isManual) {

    }

    @Override
    public void showNativeVideo(String posId, Boolean isManual) {

    }


    @Override
    public void showAllScreenVideo(String posId) {

    }

    @Override
    public void closeBanner() {
        // Cancelling stops the pending reload, so showBanner is not re-entered after close.
        if (mBannerRefreshTimer != null) {
            mBannerRefreshTimer.cancel();
        }
        // View removal is posted to the activity's UI thread, because Android views may only
        // change there.
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerLayout.removeAllViews();

                // Destroys the ad only after its view has been detached.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
            }
        });
    }

    @Override
    public void showReward(String posId) {
        // The listener is attached just before each show, so the callbacks below act on this
        // playback.
        if (mAd != null) {
            // 回调监听
            mAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Reset per playback, so a finish in an earlier playback cannot count for this
                    // one.
                    isCom = false;
                }
                @Override
                public void onAdVideoBarClick() {

                }
                @Override
                public void onAdClose() {
                    // Reloads right away so the next showReward has a fresh ad; until the new load
                    // arrives, mAd still points at this one.
                    createRewardAd();
                    // Closing before the end reports the close; for example, closing halfway
                    // leaves isCom false and calls nativeCloseRewardAd.
                    if (!isCom) {
                        SdkHelper.nativeCloseRewardAd();
                    }

                }
                @Override
                public void onVideoComplete() {
                    isCom = true;
                }
                @Override
                public void onVideoError() {
                    createRewardAd();
                }
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                }
                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    if (isRewardValid) {
                        // Reward is reported only when the SDK marks it valid, independent of
                        // isCom.
                        SdkHelper.nativeVerifyRewardAd();
                    }
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            mAd.showRewardVideoAd(xfxsdk.getContext());
        } else {
            // 广告未加载，提示后重新加载
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(xfxsdk.getContext(), "广告展示失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
            //尝试刷新激励广告
            createRewardAd();
        }
    }

    public void createInterstitialAd() {

    }

    /**
     * Creates a fresh loader and slot on each call, then starts loading at once; the mediation
     * slot attaches an extra object per network key.
     */
    public void createRewardAd() {
        adRewardNativeLoader = TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext());
        adslot = new AdSlot.Builder()
                .setCodeId(SdkHelper.getMetaData("_rewardPosId"))
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();
        loadRewardAd();
    }

    public void loadRewardAd() {
        // Load errors are ignored, leaving mAd at its previous value.
        adRewardNativeLoader.loadRewardVideoAd(adslot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                mAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                // Both the load and the cached callbacks store the ad, so mAd is set as soon as
                // the first of them fires.
                mAd = rewardVideoAd;
            }
        });
    }
}
