/*
 * Sends one express integrity token request to the express service binder, after checking the
 * shared TextStyles state. If that state is disabled the task fails with -2, and if it is loading
 * it fails with -14. Otherwise it builds the request bundle and wraps the caller's completion
 * source in a SavedContentRepository callback with mode 0. It then issues binder transaction 3,
 * and the token arrives later through that callback. A RemoteException while sending fails the
 * same source with -100.
 */
package integrity.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import photo.ExpressIntegrityService;
import photo.ExpressProxy;
import photo.ParcelConstants;
import photo.ProxyBase;

public final class ExpressTokenRequestTask extends ServiceTask {
  public final StandardIntegrityRequest request;
  public final long requestId;
  public final TaskCompletionSource taskSource;
  /**
   * Holds the same TextStyles that the base class stores as service; execute reads this copy.
   */
  public final TextStyles service3;

  public ExpressTokenRequestTask(TextStyles service, TaskCompletionSource source, StandardIntegrityRequest request, long requestId, TaskCompletionSource taskSource) {
    super(service, source);
    this.request = request;
    this.requestId = requestId;
    this.taskSource = taskSource;
    Objects.requireNonNull(service);
    this.service3 = service;
  }

  public final void execute() {
    StandardIntegrityRequest r = request;
    TaskCompletionSource source = taskSource;
    TextStyles textStyles = service3;
    if (TextStyles.isDisabled(textStyles)) {
      onFailure(new StandardIntegrityApiException(-2, null));
    } else if (!TextStyles.isLoading(textStyles)) {
      try {
        ExpressIntegrityService expressIntegrityService = (ExpressIntegrityService) textStyles.connection.service;
        Bundle bundle = TextStyles.buildRequestBundle(textStyles, r, requestId);
        SavedContentRepository callback = new SavedContentRepository(textStyles, source, 0);
        ProxyBase expressProxy = (ExpressProxy) expressIntegrityService;
        expressProxy.getClass();
        Parcel parcel = Parcel.obtain();
        // The interface token must come first so the remote side accepts the parcel under this
        // descriptor.
        parcel.writeInterfaceToken(expressProxy.descriptor);
        int value = ParcelConstants.value;
        // Writes 1 before the bundle to mark that a non-null parcelable follows.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // The callback binder goes after the bundle, and the service replies through it, so
        // execute returns without waiting for the token.
        parcel.writeStrongBinder(callback);
        expressProxy.transact(3, parcel);
      } catch (RemoteException r2) {
        textStyles.logger.error(r2, "requestExpressIntegrityToken(%s, %s, %s)", new Object[] {null, r.verdictOptOut, 553635990774L});
        // trySetException does nothing if the source has already completed, where setException
        // would throw.
        source.trySetException(new StandardIntegrityApiException(-100, r2));
      }
    } else {
      onFailure(new StandardIntegrityApiException(-14, null));
    }
  }
 }
