/*
 * Remote value built from caller-supplied allowed values, key and default, adding nothing to
 * RemoteValue.
 */
package app.config.flags;

import java.util.List;

public final class DisableAdOnFirstSaveFlag extends RemoteValue {
    public DisableAdOnFirstSaveFlag(List values, String key, String defaultValue) {
        super(values, key, defaultValue);
    }
}
