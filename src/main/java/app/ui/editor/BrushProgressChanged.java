/*
 * A gesture event carrying a brush progress float, with value equality on that float.
 */
package app.ui.editor;

import app.drawing.GestureEvent;

public final class BrushProgressChanged extends GestureEvent {
    public final float progress;

    public BrushProgressChanged(float progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrushProgressChanged)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // hashCode from Float.hashCode.
        return Float.compare(progress, ((BrushProgressChanged) other).progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(progress);
    }

    @Override
    public String toString() {
        return "OnBrushProgressChanged(newProgress=" + progress + ")";
    }
}
