/*
 * A Source that also exposes a label string.
 */
package release;

import app.core.Source;

public interface ReleaseLabel extends Source {
    String getLabel();
}
