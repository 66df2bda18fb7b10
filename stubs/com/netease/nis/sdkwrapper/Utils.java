// [stand-in] The NetEase SDK wrapper's Utils (not served): decodes and runs none of the hidden code.
package com.netease.nis.sdkwrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase SDK wrapper's Utils. The real rL runs code that the app hides from a
 * reader; none of it is decoded or run here. This stand-in answers so its callers run: a
 * five-slot call (deviceid.DeviceIdProvider's static saves) answers the value passed in slot 2,
 * a three-slot call (shutdown, isSupported) answers false. Each call's arguments are kept in calls.
 */
public class Utils {

    public static final List<Object[]> calls = new ArrayList<>();

    public static Object rL(Object[] args) {
        calls.add(args);
        return args.length == 5 ? args[2] : Boolean.FALSE;
    }
}
