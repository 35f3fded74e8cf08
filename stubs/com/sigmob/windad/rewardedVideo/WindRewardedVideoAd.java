// Stand-in for the Sigmob rewarded video: a load succeeds unless the placement id is empty; a show
// of a loaded ad plays through (start, end, closed complete). Callbacks are posted to the main
// looper, as the SDK calls back on the main thread.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardedVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;
    private boolean ready = false;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String id = request.placementId;
        handler.post(() -> {
            if (id == null || id.isEmpty()) {
                listener.onVideoAdLoadError(new WindAdError(600100, "empty placementId"), id);
                return;
            }
            ready = true;
            listener.onVideoAdPreLoadSuccess(id);
            listener.onVideoAdLoadSuccess(id);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        final String id = request.placementId;
        final boolean shown = ready;
        ready = false;
        handler.post(() -> {
            if (!shown) {
                listener.onVideoAdPlayError(new WindAdError(600200, "ad not ready"), id);
                return;
            }
            listener.onVideoAdPlayStart(id);
            listener.onVideoAdPlayEnd(id);
            listener.onVideoAdClosed(new WindRewardInfo(true), id);
        });
    }
}
