package app.upload2;

import app.api.error.ApiException2;

public final class UploadResponseException extends ApiException2 {
  // Reason 3 has its own message; every other reason reports the upload start failure.
  public UploadResponseException(int reason) {
    // Both messages carry code 1, so only the message distinguishes them.
    super(
            reason == 3
                    ? "Transformed file name is null"
                    : "Starting upload response error. Either status 'failed', id is null or uploadUrl is null",
            1
    );
  }

  public UploadResponseException(String message, int code) {
    super(message, code);
  }
}
