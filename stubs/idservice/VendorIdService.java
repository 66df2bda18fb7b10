// [stand-in] The phone vendor's device-ID service behind idservice.IdService (not served).
package idservice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the phone vendor's device-ID service (a system service on the vendor's phones, not
 * on this machine). Supported, a fixed OAID, a VAID per package; a package has no AAID until
 * createAAIDForPackage makes one.
 */
public class VendorIdService implements IdService {

    private final Map<String, String> aaids = new HashMap<>();

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getOAID() {
        return "oaid-stand-in";
    }

    @Override
    public String getVAID(String packageName) {
        return "vaid-" + packageName;
    }

    @Override
    public String getAAID(String packageName) {
        return aaids.get(packageName);
    }

    @Override
    public boolean createAAIDForPackage(String packageName) {
        aaids.put(packageName, UUID.randomUUID().toString());
        return true;
    }
}
