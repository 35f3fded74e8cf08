// Stand-in for the code protector's runtime that BatteryMonitor calls for its hidden strings. It
// decodes nothing: the String it is given comes back as it is.
package app.battery;

public class StringDecoder {

    public static Object decode(int id, int offset, long key, String value, byte[] data) {
        return value;
    }
}
