/*
 * Defers one of six calls until Compose invokes it with a composer: kind chooses the call, and
 * target, flag and owner are its captured arguments. invoke casts the first argument to a
 * Composer, checks the second is non-null without reading it, computes fresh changed flags through
 * ComposeRuntime.adjustChangedFlags, and returns Unit after the call. Kind 4 is the only kind that
 * passes target as a Modifier and owner as a GridLayoutResult. Every other kind casts target to a
 * data item (an AspectRatio, a QuestionModel or a ControlItem) and owner to a callback.
 */
package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ai.params.AspectRatio;
import app.beforeafter.ToolUiComponents;
import androidx.compose.ui.Modifier;
import app.codec.AbstractDecoder;
import app.dispatch.ComposeRuntime;
import app.drawing.ControlItem;
import app.ui.editor.GridLayoutResult;
import app.ui.util.UiHelpers;
import app.ui.util2.MiscUtils;
import app.util.AppUtils;
import kotlin.Function;
import questionnaire.QuestionModel;

public final class ContentLambda implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 4 have their own case, and any other value reaches the
     * ControlItem default.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object owner;

    /**
     * The first int is unused and the second becomes kind. Use this constructor for kinds 0 to 3
     * and 5. Owner is typed Function, but invoke casts it to Function0, or to Function1 for
     * kind 2, so the handle passed must implement that type.
     */
    public ContentLambda(Object obj, boolean z, Function callbackHandle, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flag = z;
        this.owner = callbackHandle;
    }

    /**
     * Fixes kind at 4, storing the modifier in target and the layout result in owner; the trailing
     * int is not used.
     */
    public ContentLambda(Modifier modifier2, GridLayoutResult gridLayoutResult, boolean z, int i) {
        this.kind = 4;
        this.target = modifier2;
        this.owner = gridLayoutResult;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).getClass();
        switch (i) {
            case 0:
                int i2 = ComposeRuntime.adjustChangedFlags(1);
                AbstractDecoder.SelectedRatioItem((AspectRatio) this.target, this.flag, (Function0) this.owner, composer, i2);
                return Unit.INSTANCE;
            case 1:
                int i3 = ComposeRuntime.adjustChangedFlags(1);
                UiHelpers.ControlItemRow((ControlItem) this.target, this.flag, (Function0) this.owner, composer, i3);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 computes its flags from 391, while every other branch uses 1.
                int i4 = ComposeRuntime.adjustChangedFlags(391);
                com.bumptech.glide.d_2.p((QuestionModel) this.target, this.flag, (Function1) this.owner, composer, i4);
                return Unit.INSTANCE;
            case 3:
                int i5 = ComposeRuntime.adjustChangedFlags(1);
                MiscUtils.ControlIcon((ControlItem) this.target, this.flag, (Function0) this.owner, composer, i5);
                return Unit.INSTANCE;
            case 4:
                int i6 = ComposeRuntime.adjustChangedFlags(1);
                AppUtils.ToolListItem((Modifier) this.target, (GridLayoutResult) this.owner, this.flag, composer, i6);
                return Unit.INSTANCE;
            // Reached for kind 5 and any other value not matched above.
            default:
                int i7 = ComposeRuntime.adjustChangedFlags(1);
                ToolUiComponents.ControlItem((ControlItem) this.target, this.flag, (Function0) this.owner, composer, i7);
                return Unit.INSTANCE;
        }
    }
}
