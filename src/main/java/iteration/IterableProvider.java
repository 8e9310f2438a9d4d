/*
 * Declares one method that returns an Iterable for a given owner object.
 */
package iteration;

public interface IterableProvider {
    Iterable iterate(Object owner);
}
