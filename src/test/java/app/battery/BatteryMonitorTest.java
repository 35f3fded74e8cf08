/*
 * Checks BatteryMonitor under Robolectric. getInstance must return the same object each time. The
 * reading methods must return -1, "-1" and the -10001 sample. The sample history must keep only
 * the newest ten entries. The test fills the private history list with 0 to 19 by reflection, then
 * checks getRecentSamples and recordSample against it.
 */
package app.battery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void hiddenKeysGiveNoBatteryReadingsAndHistoryKeepsNewestTen() throws Exception {
        BatteryMonitor monitor = BatteryMonitor.getInstance(RuntimeEnvironment.getApplication());
        assertSame(monitor, BatteryMonitor.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals(-1, monitor.getBatteryPercent());
        assertEquals("-1", monitor.getBatteryPercentText());
        assertEquals(-1, monitor.getChargingState());
        assertEquals(Integer.valueOf(-10001), monitor.readBatterySample());

        assertArrayEquals(new int[0], monitor.getRecentSamples());
        monitor.recordSample();
        assertArrayEquals(new int[]{-10001}, monitor.getRecentSamples());
        // Reflection fills the history directly, so the cap can be tested without twenty real
        // samples.
        Field history = BatteryMonitor.class.getDeclaredField("history");
        history.setAccessible(true);
        List<Integer> samples = (List<Integer>) history.get(monitor);
        samples.clear();
        for (int i = 0; i < 20; i++) {
            samples.add(i);
        }
        // Twenty entries, 0 to 19, read back as the last ten, 10 to 19.
        assertArrayEquals(new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19}, monitor.getRecentSamples());
        monitor.recordSample();
        // One more sample trims the list itself to 10, not just the view: 10 is dropped and -10001
        // is appended.
        assertEquals(10, ((List<?>) history.get(monitor)).size());
        assertArrayEquals(new int[]{11, 12, 13, 14, 15, 16, 17, 18, 19, -10001}, monitor.getRecentSamples());
    }
}
