/*
 * Creates a BaseItem with its constructor argument fixed at 0.
 */
package camera.characteristics;

import common.BaseItem;

public final class CameraDefaults extends BaseItem {
    public CameraDefaults() {
        super(0);
    }
}
