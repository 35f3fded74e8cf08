// Stand-in for the Pangle (穿山甲) SDK's loader and ad objects: a load with an empty code id fails
// through onError, any other load succeeds; a show plays through shown, completed, (rewarded,)
// closed; every callback is posted to the main looper. No real ads are served. Each ad keeps the
// listener it was handed in its field "listener"; nothing here ever clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;

class StandInAdNative implements TTAdNative {

    static final int ERROR_EMPTY_CODE_ID = -1;
    static final String EMPTY_CODE_ID = "code id is empty";

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean hasCodeId(AdSlot adSlot) {
        return adSlot.codeId != null && !adSlot.codeId.isEmpty();
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        RewardVideoAd ad = new RewardVideoAd();
        post(() -> listener.onRewardVideoAdLoad(ad));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        FullScreenVideoAd ad = new FullScreenVideoAd();
        post(() -> listener.onFullScreenVideoAdLoad(ad));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (!hasCodeId(adSlot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        NativeExpressAd ad = new NativeExpressAd(adSlot, context);
        post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    static class RewardVideoAd implements TTRewardVideoAd {
        RewardAdInteractionListener listener;
        boolean shown;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * The Activity is ignored and no screen opens, unlike the real SDK, which shows the video
         * in its own activity.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            if (shown) {
                return;
            }
            shown = true;
            post(() -> {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true);
                listener.onAdClose();
            });
        }
    }

    static class FullScreenVideoAd implements TTFullScreenVideoAd {
        FullScreenVideoAdInteractionListener listener;
        boolean shown;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideo(Activity activity) {
            if (shown) {
                return;
            }
            shown = true;
            post(() -> {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            });
        }
    }

    static class NativeExpressAd implements TTNativeExpressAd {
        final AdSlot slot;
        final Context context;
        ExpressAdInteractionListener listener;

        NativeExpressAd(AdSlot slot, Context context) {
            this.slot = slot;
            this.context = context;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            // Render builds a blank View and reports the slot's accepted size as the rendered
            // size, with type 0 for onAdShow. The real SDK renders the ad's template and reports
            // its measured size.
            View view = new View(context);
            post(() -> {
                listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
                listener.onAdShow(view, 0);
            });
        }
    }
}
