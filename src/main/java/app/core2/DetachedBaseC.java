/*
 * Abstract Mp4Box base; its protected constructor passes null to the superclass.
 */
package app.core2;

public abstract class DetachedBaseC
        extends Mp4Box {
    protected DetachedBaseC() {
        super(null);
    }
}
