/*
 * Binder client proxy: each method gets a parcel from ProxyBase, writes the context wrapper, the
 * module name and an int, sometimes a fallback wrapper, sends it with its own transaction code and
 * turns the reply into a ResultWrapper via SharedUtils.asInterface.
 */
package app.ui.util;

import common.SharedUtils;

import binders.ProxyBase;

import com.google.android.gms.dynamic.ObjectWrapper;
import wrappers.ResultWrapper;

import parcels.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleCreatorProxyV1 extends ProxyBase {
  public ModuleCreatorProxyV1(IBinder binder, String descriptor, int i) {
    super(binder, descriptor, i);
  }

  public final ResultWrapper createModule(ObjectWrapper contextWrapper, String moduleName, int i) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, contextWrapper);
    parcel.writeString(moduleName);
    parcel.writeInt(i);
    // Code 2 with three fields; the write order must match what the remote side reads.
    return SharedUtils.asInterface(transactAndRead(parcel, 2));
  }

  public final ResultWrapper createModuleWithFallback(ObjectWrapper contextWrapper, String moduleName, int i, ObjectWrapper fallbackWrapper) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, contextWrapper);
    parcel.writeString(moduleName);
    parcel.writeInt(i);
    ParcelHelper.writeInterface(parcel, fallbackWrapper);
    // Code 8; same fields as code 2 with the fallback wrapper appended last.
    return SharedUtils.asInterface(transactAndRead(parcel, 8));
  }

  public final ResultWrapper createModuleAlt(ObjectWrapper contextWrapper, String moduleName, int i) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, contextWrapper);
    parcel.writeString(moduleName);
    parcel.writeInt(i);
    return SharedUtils.asInterface(transactAndRead(parcel, 4));
  }
}
