package idservice;

import android.os.RemoteException;

/**
 * The vendor's device-ID service: whether it is supported, the OAID, and the per-package VAID and
 * AAID. Calls cross to another process, so each may throw RemoteException.
 */
public interface IdService {
    boolean isSupported() throws RemoteException;

    String getOAID() throws RemoteException;

    String getVAID(String packageName) throws RemoteException;

    String getAAID(String packageName) throws RemoteException;

    boolean createAAIDForPackage(String packageName) throws RemoteException;
}
