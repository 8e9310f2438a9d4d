/*
 * Declares one getValue method that returns a primitive long, so callers can supply a long without
 * boxing.
 */
package integrity.token;

public interface LongSupplier {
  long getValue();
}
