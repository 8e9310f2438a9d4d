/*
 * Builds the error type for classic integrity token requests: an ApiException whose Status carries
 * the code and a message "Integrity API error (code): name (reference)." The name and reference
 * suffix come from IntegrityErrorCodes and are added only when both maps hold the code. Otherwise
 * the message reads "Integrity API error (code): .", so code -13 always starts with "Integrity API
 * error (-13): ".
 */
package integrity.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.boost.coroutine.ComposeUiSetup;
import codes.IntegrityErrorCodes;

public final class IntegrityApiException extends ApiException {
  public final Throwable cause;

  public IntegrityApiException(int errorCode, Exception cause) {
    super(
        new Status(
            errorCode,
            "Integrity API error ("
                + errorCode
                + "): "
                + ((IntegrityErrorCodes.names.containsKey(Integer.valueOf(errorCode))
                        && IntegrityErrorCodes.urls.containsKey(Integer.valueOf(errorCode)))
                    ? ComposeUiSetup.joinFour(
                        (String)
                            IntegrityErrorCodes.names.get(Integer.valueOf(errorCode)),
                        " (https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/IntegrityErrorCode.html#",
                        (String)
                            IntegrityErrorCodes.urls.get(Integer.valueOf(errorCode)),
                        ")")
                    : "")
                + "."));
    // The check runs after super() because Java requires the super call first, so the Status is
    // built before a zero code is rejected.
    if (errorCode == 0) {
      throw new IllegalArgumentException("ErrorCode should not be 0.");
    }
    this.cause = cause;
  }

  /**
   * Returns the exception given to the constructor, which is null for precondition failures such
   * as -2 and -14.
   */
  public final synchronized Throwable getCause() {
    return cause;
  }
}
