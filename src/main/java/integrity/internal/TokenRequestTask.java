/*
 * Sends one classic integrity token request to the IntegrityService binder. execute builds the
 * bundle from the decoded nonce and the Long stored as requestTimestamp; IntegrityManagerImpl
 * passes the cloud project number in that slot. It attaches an AppComponent callback that holds
 * the completion source and issues binder transaction 2, and the result arrives later through the
 * callback. A RemoteException while sending fails the source with -100, and a disconnect reported
 * through onFailure becomes -9.
 */
package integrity.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.util.Objects;

import photo.IntegrityService;
import photo.IntegrityServiceProxy;
import photo.ParcelConstants;
import photo.ProxyBase;
import photo.ServiceDisconnectedException;
import photo.ServiceRequestTask;

public final class TokenRequestTask extends ServiceRequestTask {
  public final byte[] requestHash;
  /**
   * May be null, since it is filled from IntegrityTokenRequest.cloudProjectNumber(), which returns
   * a Long.
   */
  public final Long requestTimestamp;
  public final TaskCompletionSource taskSource;
  public final IntegrityTokenRequest request;
  public final DetectionType manager;

  public TokenRequestTask(DetectionType manager, TaskCompletionSource source, byte[] requestHash, Long requestTimestamp, TaskCompletionSource taskSource, IntegrityTokenRequest request) {
    super(source);
    this.requestHash = requestHash;
    this.requestTimestamp = requestTimestamp;
    this.taskSource = taskSource;
    this.request = request;
    Objects.requireNonNull(manager);
    this.manager = manager;
  }

  /**
   * Unlike ServiceTask, there is no disabled check here, so every disconnect maps to -9.
   */
  public final void onFailure(Exception e) {
    if (e instanceof ServiceDisconnectedException) {
      super.onFailure(new IntegrityApiException(-9, e));
    } else {
      super.onFailure(e);
    }
  }

  public final void execute() {
    TaskCompletionSource source = taskSource;
    DetectionType manager = this.manager;
    try {
      IntegrityService integrityService = (IntegrityService) manager.connection.service;
      Bundle bundle = DetectionType.buildBundle(manager, requestHash, requestTimestamp);
      AppComponent callback = new AppComponent(manager, source);
      ProxyBase serviceProxy = (IntegrityServiceProxy) integrityService;
      serviceProxy.getClass();
      Parcel parcel = Parcel.obtain();
      // The interface token must come first so the remote side accepts the parcel.
      parcel.writeInterfaceToken(serviceProxy.descriptor);
      int value = ParcelConstants.value;
      // Marks that a non-null bundle follows.
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback);
      // Transaction 2 on the classic interface; the express tasks use 2 for warm-up and 3 for
      // token requests on their own interface.
      serviceProxy.transact(2, parcel);
    } catch (RemoteException r) {
      // Logs the original request rather than the decoded hash.
      manager.logger.error(r, "requestIntegrityToken(%s)", new Object[] { request });
      source.trySetException(new IntegrityApiException(-100, r));
    }
  }
 }
