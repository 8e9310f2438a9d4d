/*
 * Abstract BaseLoader base whose only constructor passes null to its superclass.
 */
package app.core2;

public abstract class AbstractBox
        extends BaseLoader {
    protected AbstractBox() {
        super(null);
    }
}
