/*
 * Captures the seven arguments of AnalyticsKt.renderAction so the call can be replayed later.
 * invoke takes the composer as its first argument and forwards the stored values to renderAction
 * in constructor order, followed by that composer and a flags value from a3.l_2.M(1). No field
 * changes after construction, so every replay uses the same captured values.
 */
package app.coroutines;

import app.screens.AnalyticsKt;
import app.ui2.LoaderSource;
import layout.LayoutParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composition lambda that re-invokes
 * renderAction(brushContent, brushCenterX, brushSize, toolType, brushRotation, activeColor, onColorChange).
 */
public final class ActionLambda implements Function2 {
    /**
     * Selects the switch branch in invoke. Branch 0 and the default branch make the identical
     * renderAction call, so any id gives the same result.
     */
    public final int id;
    public final o3.p_2 brushContent;
    public final LayoutParams brushCenterX;
    public final v3.e_2 brushSize;
    public final v3.e_2 toolType;
    public final LoaderSource brushRotation;
    public final boolean activeColor;
    public final Function1 onColorChange;

    public ActionLambda(o3.p_2 brushContent, LayoutParams brushCenterX, v3.e_2 brushSize, v3.e_2 toolType,
            LoaderSource brushRotation, boolean activeColor, Function1 onColorChange, int flags, int id) {
        this.id = id;
        this.brushContent = brushContent;
        this.brushCenterX = brushCenterX;
        this.brushSize = brushSize;
        this.toolType = toolType;
        this.brushRotation = brushRotation;
        this.activeColor = activeColor;
        this.onColorChange = onColorChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (id) {
            case 0: {
                a3.w_2 composer = (a3.w_2) composerObj;
                ((Integer) changedObj).intValue();
                // The flags passed to renderAction come from a3.l_2.M(1), a fixed input that does
                // not depend on changedObj.
                int changed = a3.l_2.M(1);
                AnalyticsKt.renderAction(this.brushContent, this.brushCenterX, this.brushSize, this.toolType, this.brushRotation, this.activeColor, this.onColorChange, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                a3.w_2 composer = (a3.w_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = a3.l_2.M(1);
                AnalyticsKt.renderAction(this.brushContent, this.brushCenterX, this.brushSize, this.toolType, this.brushRotation, this.activeColor, this.onColorChange, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
