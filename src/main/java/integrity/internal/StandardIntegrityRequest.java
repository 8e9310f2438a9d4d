/*
 * Value type for a standard token request's options; it holds only the set of opted-out verdicts,
 * and equals, hashCode and toString all derive from that set.
 */
package integrity.internal;

import java.util.Set;

import unnamed.AdStringUtils;

public final class StandardIntegrityRequest {
  public final Set verdictOptOut;

  public StandardIntegrityRequest(Set verdictOptOut) {
    this.verdictOptOut = verdictOptOut;
  }

  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof StandardIntegrityRequest) {
      StandardIntegrityRequest other = (StandardIntegrityRequest) o;
      // Two requests are equal exactly when their sets are equal; a null set throws
      // NullPointerException here.
      if (verdictOptOut.equals(other.verdictOptOut)) return true;
    }
    return false;
  }

  public final int hashCode() {
    // Multiplies 1000003 by itself and XORs the set's hash into it, so equal sets give equal
    // hashes.
    return (1000003 * 1000003) ^ verdictOptOut.hashCode();
  }

  public final String toString() {
    // requestHash always prints as null.
    return AdStringUtils.concat3("StandardIntegrityTokenRequest{requestHash=null, verdictOptOut=", verdictOptOut.toString(), "}");
  }
}
