/*
 * Implements the classic requestIntegrityToken entry point. It checks preconditions in order: a
 * service connection must exist, the Play Services version must be high enough, and the nonce must
 * decode. Each failed check returns an already-failed Task with -2, -14 or -13. When all pass, it
 * wraps the decoded nonce and cloud project number in a TokenRequestTask and posts a
 * ConnectAndRunTask to the connection's handler, so connecting and sending run on that handler's
 * thread. The returned Task completes later through the service callback or a failure.
 */
package integrity.internal;

import android.os.Handler;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import photo.ConnectAndRunTask;
import photo.PlayServices;
import photo.ServiceConnection;

public final class IntegrityManagerImpl implements IntegrityManager {
  public final DetectionType module;

  public IntegrityManagerImpl(DetectionType module) {
    this.module = module;
  }

  public final Task requestIntegrityToken(
      IntegrityTokenRequest request) {
    DetectionType module = this.module;
    ServiceConnection connection = module.connection;
    if (connection == null) {
        return Tasks.forException(new IntegrityApiException(-2, null));
    }
    // Below this version code the request is refused with -14 without touching the service.
    if (PlayServices.getVersionCode(module.context) < 82380000) {
      return Tasks.forException(new IntegrityApiException(-14, null));
    }
    byte[] decodedRequestHash;
    try {
      // Flags 10 are Base64.URL_SAFE (8) plus NO_WRAP (2). A nonce that is not valid web-safe
      // Base64 throws IllegalArgumentException, which becomes -13 with the cause kept.
      decodedRequestHash =
          Base64.decode(request.nonce(), 10);
    } catch (IllegalArgumentException e) {
      return Tasks.forException(new IntegrityApiException(-13, e));
    }
    Long gcpProjectNumber = request.cloudProjectNumber();
    module.logger.debug(
        "requestIntegrityToken(%s)", request);
    TaskCompletionSource taskSource = new TaskCompletionSource();
    // The same completion source goes in twice: once to the base task and once as the source that
    // execute completes.
    TokenRequestTask request2 = new TokenRequestTask(module, taskSource, decodedRequestHash, gcpProjectNumber, taskSource, request);
    ServiceConnection connection2 = connection;
    TokenRequestTask s = request2;
    ConnectAndRunTask connectAndRunTask = new ConnectAndRunTask(connection2, taskSource, taskSource, s);
    Handler handler = connection.getHandler();
    Runnable r = connectAndRunTask;
    handler.post(r);
    return taskSource.getTask();
  }
}
