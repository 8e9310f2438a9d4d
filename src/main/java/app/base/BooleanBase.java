/*
 * Abstract ToggleBase subclass whose constructor hands its boolean straight to ToggleBase.
 */
package app.base;

import toggles.ToggleBase;

public abstract class BooleanBase
extends ToggleBase {
    public BooleanBase(boolean bl) {
        super(bl);
    }
}
