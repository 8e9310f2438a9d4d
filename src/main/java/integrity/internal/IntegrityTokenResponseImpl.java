/*
 * Carries the token string of a classic integrity response; token() returns whatever the
 * constructor received, including null.
 */
package integrity.internal;

import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class IntegrityTokenResponseImpl extends IntegrityTokenResponse {
  public final String token;

  public IntegrityTokenResponseImpl(String token) {
    this.token = token;
  }

  @Override
  public final String token() {
    return token;
  }
}
