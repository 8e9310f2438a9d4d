/*
 * Plain value class whose instances print as the text NULL_VALUE.
 */
package iteration;

public final class NullValue {

    @Override
    public final String toString() {
        return "NULL_VALUE";
    }
}
