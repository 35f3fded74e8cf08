/*
 * Reads battery data from the sticky battery broadcast and keeps a short history of packed samples
 * in one process-wide instance. readBatterySample merges two readings into one integer,
 * recordSample appends it and trims the list, and getRecentSamples returns up to the newest ten.
 * These share the instance's monitor, so history is never read while it is being replaced.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Keep;

import com.bytedance.JProtect;

import java.util.ArrayList;
import java.util.List;

/**
 * 采样获取电量信息
 */

@JProtect
@Keep
public class BatteryMonitor {

    /**
     * Set from the Context passed to the first getInstance call; contexts passed later are
     * ignored.
     */
    private Context context = null;

    /**
     * 维护一份记录电量的缓存
     * 超过20个点时只保留最新的10个点
     */
    private List<Integer> history = new ArrayList<Integer>();

    private BatteryMonitor(Context context) {
        this.context = context;
    }

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built object once
     * another thread has published it.
     */
    private static volatile BatteryMonitor instance = null;

    public static BatteryMonitor getInstance(Context context) {
        // The loop starts in state 3, which moves to state 0. That pass re-tests instance under
        // the class lock, so two racing threads cannot both construct it, and then returns.
        int state = 3; do { switch (state) { case 1: if (((16 - 1 ) * ( 16) * (( 16) * 2-1) ) % 6 != 0) { state = 2; break; } if (((49 * 49 + 34 * 34 + 18 * 18) < (49 * 34 + 34 * 18 + 49 * 18))) { state = 3; break; } if (((52 * 52 + 31 * 31 + 15 * 15) < (52 * 31 + 31 * 15 + 52 * 15))) { state = 0; break; } break; case 2: { final int n = (95 * 95 + 10 * 10 - 95 * 10 * 2); if ( n < 0) { break; } state = 0; break; } case 3: state = 0; break; case 0: {if (instance == null) {
                    synchronized (BatteryMonitor.class) {
                        if (instance == null) {
                            instance = new BatteryMonitor(context);
                        }
                    }
                }
                return instance; } }} while(true);
    }

    /**
     * 调用记录最新的电量记录
     */
    synchronized public void recordSample() {
        Integer level = readBatterySample();

        if (level == null) return;

        history.add(level);

        try {
            int min = 10, max = 20;
            int size = history.size();
            // Trims only once the list exceeds 20: at 21 entries, indices 11 to 20 are kept,
            // leaving the newest 10.
            if (size > max) {
                // subList is a view backed by history, so it is copied before history is cleared;
                // clearing first would also empty the view.
                List<Integer> all = new ArrayList<Integer>(history.subList(size - min, size));
                history.clear();
                history = all;
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 电量是否正在充电的状态
     */
    public int getChargingState() {
        // A null receiver registers nothing and returns the current sticky broadcast matching the
        // filter, or null when there is none.
        Intent intent = context.registerReceiver(null,
                new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{})));
        if (intent == null) {
            return -1;
        }
        int status = intent.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        // Charging and full both give 1; any other status, including the -1 default for a missing
        // extra, gives 0.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0;
    }

    /**
     * 读取电量
     */
    public int getBatteryPercent() {
        Intent intent = context.registerReceiver(null,
                new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{})));
        if (intent == null) {
            return -1;
        }
        int level = intent.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        int scale = intent.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        // The loop goes from state 20 straight to state 19, which returns a whole percent.
        // Math.round yields tenths of a percent and the int division truncates, so level 1 and
        // scale 3 give 333 and then 33.
        int state = 20; do { switch (state) { case 20: if (((33 * 33 - 8 * 8 * 34) % 2 != 0)) { state = 19; break; } if (((0 * 0 + 40 * 40 + 26 * 26) < (0 * 40 + 40 * 26 + 0 * 26))) { state = 18; break; } break; case 19: return (Math.round((float) level / scale * 100 * 10) / 10);case 18: { final int n = (43 * 43 + 38 * 38 + 25 * 25) - (43 * 38 + 38 * 25 + 43 * 25); if ( n < 0) { break; } state = 19; break; } }} while(true);
    }

    /**
     * 读取电量
     */
    public int getBatteryIntExtra() {
        Intent intent = context.registerReceiver(null,
                new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{})));
        if (intent == null) {
            return -1;
        }
        return intent.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
    }

    /**
     * 读取最新的采样基准
     */
    synchronized public int[] getRecentSamples() {
        int size = history.size();
        // With an empty history, this returns an empty array on its first pass, since the counter
        // starts at 0 and nothing changes it.
        if (size <= 0) { int __count = 0; while (true) { switch (__count) { case 0: break; case 1: if ((((17 + 1 ) * 17) % 2 != 0)) { __count = 0; continue; } final int cube = 11 * 11 * 11; final int cubeSum = 55 * 55 * 55 + cube + cube; final int product = 55 * 11 * 11 * 3; return new int[]{};case 3: break; case 4: if (((((29 - 1 ) * ( 29) * (( 29) * 2-1) ) % 6 == 0))) { __count = 0; continue; } if (((((27 * 27 + 34 * 34 + 17 * 17) < (27 * 34 + 34 * 17 + 27 * 17)))) && (((((17 + 1 ) * 17) % 2 != 0)))) { __count = 2; continue; } if (((((37 + 1 ) * 37) % 2 != 0))) { __count = 0; continue; } break; case 2: if (!(( (27 * 27 + 34 * 34 + 17 * 17) < (27 * 34 + 34 * 17 + 27 * 17)))) { break; } final int cube0 = 11 * 11 * 11; final int cubeSum0 = 55 * 55 * 55 + cube0 + cube0; final int product0 = 55 * 11 * 11 * 3; return new int[]{}; } if(__count == 3) {          break;} if(__count == 1) {          break;} if(__count == 2) {         continue;} if(__count == 4) {         continue;} final int cube1 = 11 * 11 * 11; final int cubeSum1 = 55 * 55 * 55 + cube1 + cube1; final int product1 = 55 * 11 * 11 * 3; return new int[]{}; }
        }

        if (size == 1) {
            return new int[]{history.get(0)};
        }

        List<Integer> all = history;
        // At most the newest 10 samples are returned: size 15 gives from 5, while size 4 clamps
        // from to 0 and returns all four.
        int from = size - 10;
        if (from <= 0) from = 0;
        try {
            all = all.subList(from, size);
            int list[] = new int[all.size()];
            for (int i = 0; i < all.size(); i++) {
                list[i] = all.get(i);
            }

            return list;
        } catch (Throwable e) {
            return new int[]{};
        }
    }

    /**
     * 读取电量与电量百分比，合并为一个采样值
     */
    @SuppressLint("DefaultLocale")
    public Integer readBatterySample() {
        synchronized (this) {
            int level = -1;
            int percent = -1;
            try {
                level  = getBatteryIntExtra();
                percent  = getBatteryPercent();
            } catch (Exception e) {
                /**
                 * 读取异常时返回-10001，表示非法采样数据
                 */
                return -10001;
            }
            // Packs the first reading times 10000 plus the second, so 57 and 57 give 570057. With
            // no sticky Intent, both readings are -1 and the result is -10001, the same as the
            // error return.
            return level * 10000 + percent;
        }
    }

    public String getBatteryPercentText() {
        // The loop passes from state 14 to 13 to 15 and exits without touching any field.
        int state = 14; do { switch (state) { case 13: { int branch = 12; do { switch (branch) { case 55: { if (((26 * 26 * 26 + 9 * 9 * 9 + 15 * 15 * 15) < (26 * 9 * 15 * 3))) { branch = 56; break; } if (((15 + 1 ) * 15) % 2 != 0) { branch = 55; break; } break; } case 57: break; case 56: { if ((((90 + 1 ) * 90) % 2 != 0)) { branch = 57; break; } if (((((15 + 1 ) * 15) % 2 != 0))) { branch = 55; break; } break; } } } while (branch == 55 || branch == 56); state = 15; break; } case 14: { final int n = (29 * 29) - (26 * 29); if ( n < 0) { break; } state = 13; break; } }} while (state != 15);
        synchronized (this) {
            int percent = -1;
            try {
                percent = getBatteryPercent();
            } catch (Exception e) {

            }
            // A failed or missing reading comes back as the text -1.
            return percent + "";
        }
    }

}
