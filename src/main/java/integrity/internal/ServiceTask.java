/*
 * Base for tasks that call the express service through a TextStyles, turning disconnects into
 * standard integrity errors.
 */
package integrity.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import photo.ServiceDisconnectedException;
import photo.ServiceRequestTask;

public abstract class ServiceTask extends ServiceRequestTask {
  public final TextStyles service;

  public ServiceTask(TextStyles service, TaskCompletionSource source) {
    super(source);
    // Fails at construction if the service is null.
    Objects.requireNonNull(service);
    this.service = service;
  }

  /**
   * Errors other than disconnects pass through unchanged. A ServiceDisconnectedException becomes
   * -2 if the service is disabled and -9 otherwise, with the original kept as cause.
   */
  public final void onFailure(Exception e) {
    if (!(e instanceof ServiceDisconnectedException)) {
      super.onFailure(e);
    } else if (TextStyles.isDisabled(service)) {
      super.onFailure(new StandardIntegrityApiException(-2, e));
    } else {
      super.onFailure(new StandardIntegrityApiException(-9, e));
    }
  }
}
