package opendeviceid;

import android.content.Context;

import idservice.IdService;

/**
 * Holds the context and the connected device-ID service that a callback reads the IDs from.
 */
public class DeviceIdHelper {

    public Context context;
    public IdService service;

    public interface Callback<T> {
        void onResult(T result, DeviceIdHelper helper);
    }
}
