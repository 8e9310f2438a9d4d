/*
 * Sends a warm-up request to the express integrity service with the same checks as
 * ExpressTokenRequestTask: disabled gives -2 and loading gives -14. Otherwise a warm-up bundle and
 * a SavedContentRepository callback with mode 1 go out in binder transaction 2. A RemoteException
 * fails the caller's source with -100; success is reported later through the callback.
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

public final class WarmUpTask extends ServiceTask {
  public final TaskCompletionSource taskSource;
  /**
   * Holds the same TextStyles the base class stores; execute reads this copy.
   */
  public final TextStyles service2;

  public WarmUpTask(TextStyles service, TaskCompletionSource source, TaskCompletionSource taskSource) {
    super(service, source);
    this.taskSource = taskSource;
    Objects.requireNonNull(service);
    this.service2 = service;
  }

  public final void execute() {
    TaskCompletionSource source = taskSource;
    TextStyles textStyles = service2;
    if (TextStyles.isDisabled(textStyles)) {
      onFailure(new StandardIntegrityApiException(-2, null));
    } else if (!TextStyles.isLoading(textStyles)) {
      try {
        ExpressIntegrityService expressIntegrityService = (ExpressIntegrityService) textStyles.connection.service;
        Bundle bundle = TextStyles.buildWarmUpBundle(textStyles);
        // Mode 1 sets this callback apart from the token request's mode 0.
        SavedContentRepository callback = new SavedContentRepository(textStyles, source, 1);
        ProxyBase expressProxy = (ExpressProxy) expressIntegrityService;
        expressProxy.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(expressProxy.descriptor);
        int value = ParcelConstants.value;
        // Marks that a non-null bundle follows.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        expressProxy.transact(2, parcel);
      } catch (RemoteException r) {
        textStyles.logger.error(r, "warmUpIntegrityToken(%s)", new Object[] {553635990774L});
        // trySetException does nothing if the source has already completed.
        source.trySetException(new StandardIntegrityApiException(-100, r));
      }
    } else {
      onFailure(new StandardIntegrityApiException(-14, null));
    }
  }
}
