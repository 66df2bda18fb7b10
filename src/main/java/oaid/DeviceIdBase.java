package oaid;

/**
 * Base of the vendor device-ID providers.
 */
public abstract class DeviceIdBase {

    public abstract void shutdown();

    public abstract boolean isSupported();

    /**
     * Called once the support flag and the IDs are stored; does nothing unless overridden.
     */
    public void complete() {
    }
}
