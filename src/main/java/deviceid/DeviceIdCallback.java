/*
 * Receives DeviceIdHelper's callback, reads a support flag and three identifiers from its
 * IdService, and hands them to the DeviceIdProvider. A null service or a RemoteException gives
 * false or null for that one value and does not stop the rest. The steps run in a fixed order:
 * first the support flag, then the context check, then OAID, VAID and AAID. Null identifiers are
 * saved as empty strings, and provider.complete() comes last.
 */
package deviceid;

import android.content.Context;
import android.os.RemoteException;

import opendeviceid.DeviceIdHelper;
import idservice.IdService;

public class DeviceIdCallback implements DeviceIdHelper.Callback<String> {

    /**
     * Receives every saved value and the final complete() call.
     */
    public final DeviceIdProvider provider;

    public DeviceIdCallback(DeviceIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onResult(String result, DeviceIdHelper helper) {
        boolean isSupport;
        try {
            IdService service = helper.service;
            if (service != null) {
                isSupport = service.isSupported();
            } else {
                isSupport = false;
            }
        } catch (RemoteException e) {
            isSupport = false;
        }
        DeviceIdProvider.saveSupportFlag(provider, isSupport);
        // A null context throws here. By then the support flag is already saved, but no identifier
        // has been read and complete() is never reached.
        if (helper.context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String oaid;
        try {
            IdService service = helper.service;
            if (service != null) {
                oaid = service.getOAID();
            } else {
                oaid = null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            oaid = null;
        }
        Context vaidContext = helper.context;
        if (vaidContext == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String vaidPackage = vaidContext.getPackageName();
        String vaid;
        // The VAID is looked up by this app's package name. A null or empty name skips the call
        // and leaves VAID null.
        if (vaidPackage != null && !vaidPackage.equals("")) {
            try {
                IdService service = helper.service;
                if (service != null) {
                    vaid = service.getVAID(vaidPackage);
                } else {
                    vaid = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                vaid = null;
            }
        } else {
            vaid = null;
        }
        Context aaidContext = helper.context;
        if (aaidContext == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String aaidPackage = aaidContext.getPackageName();
        // Starts as null because the no-service and exception paths never assign it.
        String aaid = null;
        if (aaidPackage != null && !aaidPackage.equals("")) {
            try {
                IdService service = helper.service;
                if (service != null) {
                    aaid = service.getAAID(aaidPackage);
                    // No AAID yet: create one for the package and read it again
                    if ((aaid == null || "".equals(aaid)) && helper.service.createAAIDForPackage(aaidPackage)) {
                        aaid = helper.service.getAAID(aaidPackage);
                    }
                }
            } catch (RemoteException e) {
                // the AAID read so far is kept
            }
        }
        // Nulls become "", so the provider is always given a non-null string.
        DeviceIdProvider.saveOaid(provider, oaid != null ? oaid : "");
        DeviceIdProvider.saveVaid(provider, vaid != null ? vaid : "");
        DeviceIdProvider.saveAaid(provider, aaid != null ? aaid : "");
        // Called only after all four saves, so it signals that every value is stored.
        provider.complete();
    }
}
