/*
 * Contract for turning one stack trace array into a filtered array.
 */
package stacktrace;

public interface StackTraceProcessor {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
