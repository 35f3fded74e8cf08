// Stand-in for ByteDance's AppLog game events: the purchase event is written to the log.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

    public static void onEventPurchase(String contentType, String contentName, String contentId,
                                       int contentNumber, String paymentChannel, String currency,
                                       boolean isSuccess, int currencyAmount) {
        Log.i(AppLog.TAG, "purchase " + currencyAmount + " " + currency + " success " + isSuccess);
    }
}
