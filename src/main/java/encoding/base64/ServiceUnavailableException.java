/*
 * Exception with a fixed message whose retryAfter is the parsed int, or 0 when the value is null
 * or not a number.
 */
package encoding.base64;

public final class ServiceUnavailableException extends Exception {
   public final int retryAfter;

   public ServiceUnavailableException(String retryAfterValue) {
      super("Service Unavailable");
      int i = 0;

      try {
         i = Integer.parseInt(retryAfterValue);
      } catch (NumberFormatException e) {
      }

      this.retryAfter = i;
   }
}
