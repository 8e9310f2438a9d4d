/*
 * Binder client proxy with two calls that both write the context wrapper, module name, an int and
 * a fallback wrapper, in that order, and differ only in transaction code.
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

public final class ModuleCreatorProxyV2 extends ProxyBase {
  public ModuleCreatorProxyV2(IBinder binder, String descriptor, int i) {
    super(binder, descriptor, i);
  }

  public final ResultWrapper createModuleWithFallback(ObjectWrapper contextWrapper, String moduleName, int i, ObjectWrapper fallbackWrapper) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, contextWrapper);
    parcel.writeString(moduleName);
    parcel.writeInt(i);
    ParcelHelper.writeInterface(parcel, fallbackWrapper);
    // Code 2 here carries the fallback wrapper, unlike code 2 in ModuleCreatorProxyV1, so each
    // proxy must be bound to the interface whose layout it matches.
    return SharedUtils.asInterface(transactAndRead(parcel, 2));
  }

  public final ResultWrapper createModuleAlt(ObjectWrapper contextWrapper, String moduleName, int i, ObjectWrapper fallbackWrapper) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, contextWrapper);
    parcel.writeString(moduleName);
    parcel.writeInt(i);
    ParcelHelper.writeInterface(parcel, fallbackWrapper);
    return SharedUtils.asInterface(transactAndRead(parcel, 3));
  }
}
