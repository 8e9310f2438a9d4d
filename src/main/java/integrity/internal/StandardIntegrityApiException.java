/*
 * Builds the error type for standard integrity requests, in the same way as IntegrityApiException.
 * The message prefix is "Standard Integrity API error (code): ", and the name and reference suffix
 * come from StandardIntegrityErrorCodes, added only when both maps hold the code. getErrorCode
 * returns the Status code unchanged, so a failed transaction reports -100.
 */
package integrity.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.boost.coroutine.ComposeUiSetup;
import codes.StandardIntegrityErrorCodes;

public final class StandardIntegrityApiException extends ApiException {
  public final Throwable cause;

  public StandardIntegrityApiException(int errorCode, Exception cause) {
    super(
        new Status(
            errorCode,
            "Standard Integrity API error ("
                + errorCode
                + "): "
                + ((StandardIntegrityErrorCodes.names.containsKey(Integer.valueOf(errorCode))
                        && StandardIntegrityErrorCodes.urls.containsKey(Integer.valueOf(errorCode)))
                    ? ComposeUiSetup.joinFour(
                        (String)
                            StandardIntegrityErrorCodes.names.get(Integer.valueOf(errorCode)),
                        " (https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/StandardIntegrityErrorCode.html#",
                        (String)
                            StandardIntegrityErrorCodes.urls.get(Integer.valueOf(errorCode)),
                        ")")
                    : "")
                + "."));
    // Checked after super() because the super call must come first; a code of 0 is rejected.
    if (errorCode == 0) {
      throw new IllegalArgumentException("ErrorCode should not be 0.");
    }
    this.cause = cause;
  }

  public final int getErrorCode() {
    return super.getStatusCode();
  }

  /**
   * Returns the wrapped exception, or null for precondition failures such as -2 and -14.
   */
  public final synchronized Throwable getCause() {
    return cause;
  }
}
