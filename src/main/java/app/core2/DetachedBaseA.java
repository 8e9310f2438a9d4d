/*
 * Abstract Mp4Box base whose constructor always passes null to its superclass.
 */
package app.core2;

public abstract class DetachedBaseA
        extends Mp4Box {
    protected DetachedBaseA() {
        super(null);
    }
}
