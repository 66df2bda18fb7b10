/*
 * Holds a context and a DeviceIdHelper for one identifier lookup, and routes each save and
 * lifecycle call through Utils.rL. Each static save method packs the provider, the value and two
 * constants into an Object array, then casts whatever rL returns. DeviceIdCallback calls them in
 * this order: support flag, OAID, VAID, AAID.
 */
package deviceid;

import android.content.Context;

import com.netease.nis.sdkwrapper.Utils;

import opendeviceid.DeviceIdHelper;
import oaid.DeviceIdBase;

public class DeviceIdProvider extends DeviceIdBase {

    public static final String LOG_PREFIX = "SDK call Lenovo: ";
    public Context context;
    public DeviceIdHelper deviceIdHelper;

    public DeviceIdProvider(Context context) {
        this.context = context;
        // Each provider gets its own helper.
        deviceIdHelper = new DeviceIdHelper();
    }

    // The bodies below run inside the SDK wrapper; the first argument slot stays empty
    public static boolean saveSupportFlag(DeviceIdProvider provider, boolean supported) {
        Object[] args = new Object[5];
        args[1] = provider;
        args[2] = supported;
        args[3] = 64;
        args[4] = 1594371206340L;
        return (Boolean) Utils.rL(args);
    }

    public static String saveOaid(DeviceIdProvider provider, String oaid) {
        Object[] args = new Object[5];
        args[1] = provider;
        args[2] = oaid;
        args[3] = 65;
        args[4] = 1594371206341L;
        return (String) Utils.rL(args);
    }

    public static String saveVaid(DeviceIdProvider provider, String vaid) {
        Object[] args = new Object[5];
        args[1] = provider;
        args[2] = vaid;
        args[3] = 66;
        args[4] = 1594371206342L;
        return (String) Utils.rL(args);
    }

    public static String saveAaid(DeviceIdProvider provider, String aaid) {
        Object[] args = new Object[5];
        args[1] = provider;
        args[2] = aaid;
        args[3] = 67;
        args[4] = 1594371206343L;
        return (String) Utils.rL(args);
    }

    @Override
    public void shutdown() {
        // Passes this instance and two constants, and ignores the result.
        Utils.rL(new Object[]{this, 68, 1594371206344L});
    }

    @Override
    public boolean isSupported() {
        // The result is unboxed, so a null from rL would throw NullPointerException.
        return (Boolean) Utils.rL(new Object[]{this, 69, 1594371206345L});
    }

}
