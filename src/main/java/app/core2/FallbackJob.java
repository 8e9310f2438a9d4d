/*
 * Abstract Mp4Box base built with a null packet for subclasses that have none.
 */
package app.core2;

public abstract class FallbackJob extends Mp4Box {
    protected FallbackJob() {
        super(null);
    }
}
