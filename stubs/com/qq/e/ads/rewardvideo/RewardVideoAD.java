// Stand-in for the GDT (优量汇) rewarded video: a load succeeds unless the slot id is empty, a show
// plays through (shown, exposed, completed, rewarded, closed). Callbacks are posted to the main
// looper, as the SDK calls back on the main thread. It has no app-download ads.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private VideoAdValidity validity = VideoAdValidity.NONE_CACHE;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "empty posId"));
                return;
            }
            validity = VideoAdValidity.VALID;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Context context) {
        if (validity != VideoAdValidity.VALID) {
            return;
        }
        validity = VideoAdValidity.SHOWED;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put("transId", posId + "|" + (options == null ? "" : options.userId));
            listener.onReward(info);
            listener.onADClose();
        });
    }

    public String getApkInfoUrl() {
        return null;
    }

    public VideoAdValidity checkValidity() {
        return validity;
    }
}
