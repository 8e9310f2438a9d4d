/*
 * Abstract Mp4Box base whose no-argument constructor hands null to its superclass.
 */
package app.core2;

public abstract class DetachedBaseB
        extends Mp4Box {
    protected DetachedBaseB() {
        super(null);
    }
}
