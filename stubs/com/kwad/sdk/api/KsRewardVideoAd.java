// Stand-in for the Kuaishou (快手) rewarded video: enabled from its load until shown; a show plays
// through (start, end, reward, dismiss), posted to the main looper.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long skipTimeMills);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private boolean enabled = true;
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return enabled;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The Activity and play config are ignored, so landscape has no effect, unlike the real SDK's
     * own player screen.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (!enabled) {
            return;
        }
        enabled = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
