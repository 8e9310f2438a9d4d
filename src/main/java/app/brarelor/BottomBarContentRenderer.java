/*
 * Renders a bottom bar as a composable lambda. When not skipped, it emits one layout node with a
 * fixed modifier chain and measure policy. Inside that node it calls an animated-content function
 * keyed on ssaiAvailable, whose body is a ContentLambda built from the other five captured fields.
 * The node's open and close calls, and the replace group around the remembered transition, must
 * stay balanced within the single non-skipped branch.
 */
package app.brarelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.dispatch.q_2;

import app.navigation.aiimage.AiImageContext;

import ai.imageloading.AiImageLoadingState;

import app.photo.actions.ContentLambda;

import app.state3.ResultOptions;

import navigation.NavigationLambda;

import ui.model.PresetUiModel;

import i3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import v3.x_2;

import x1.p1_2;

public final class BottomBarContentRenderer implements Function2 {
    public final AiImageContext aiImageContext;
    public final Function1 onFreeTrailAvailable;
    public final boolean ssaiAvailable;
    public final AiImageLoadingState state;
    public final PresetUiModel styles;
    public final ResultOptions resultOptions;

    public BottomBarContentRenderer(boolean ssaiAvailable, AiImageContext aiImageContext, ResultOptions resultOptions, PresetUiModel styles, Function1 onFreeTrailAvailable, AiImageLoadingState state) {
        this.ssaiAvailable = ssaiAvailable;
        this.aiImageContext = aiImageContext;
        this.resultOptions = resultOptions;
        this.styles = styles;
        this.onFreeTrailAvailable = onFreeTrailAvailable;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        composer = (Composer) composerArg;
        // Only the low two bits are tested. When they equal 2 and the composer is skipping, the group is skipped
        // is called and no content is emitted.
        changed = ((Number) changedArg).intValue() & 3;
        if (changed == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier chain is rebuilt on each non-skipped composition.
            // ColorKt.Color(0xFF000000L) is opaque black in ARGB form.
            Modifier modifier = r1.n_2.h(p1_2.e(p1_2.d(o3.m_2.a, 1.0F), 164), ColorKt.Color(0xFF000000L), x_2.b);
            MeasurePolicy measurePolicy = x1.p_2.d(o3.c_2.b, false);
            // The composite key hash is a long, and Long.hashCode folds it into the int passed to
            // a3.l_2.y below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = o3.a_2.c(composer, modifier);
            Function0 factory = o4.g_2.b;
            // startReusableNode opens the node that endNode closes at the end of this branch, and
            // everything emitted between them becomes its content.
            composer.startReusableNode();
            // Exactly one of createNode(factory) or useNode() runs, depending on whether the composer is inserting, before the
            // properties below are set.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These setters run after the node is created or reused and before any child is
            // emitted, so the node gets its measure policy, composition locals, key hash and
            // materialized modifier before its content is composed.
            a3.l_2.I(composer, measurePolicy, o4.g_2.e);
            a3.l_2.I(composer, localMap, o4.g_2.d);
            a3.l_2.y(composer, hashCode, o4.g_2.f);
            a3.l_2.D(composer, o4.g_2.g);
            a3.l_2.I(composer, materialized, o4.g_2.c);
            Boolean visible = this.ssaiAvailable;
            // The integer is this group's key. The group must be closed by endReplaceGroup before
            // the animated content is called.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // The NavigationLambda is created only when nothing is remembered yet (q_2.a). It is then remembered,
            // so later calls reuse the same instance.
            if (remembered == q_2.a) {
                remembered = new NavigationLambda(28);
                composer.updateRememberedValue(remembered);
            }
            Function1 transition = (Function1) remembered;
            composer.endReplaceGroup();
            // ssaiAvailable is the target state, the remembered function is the transition and the
            // string is the label. A new ContentLambda is created on each call, so the content
            // always sees the current field values.
            n1.i_2.a(visible, null, transition, null, "BottomBarAnimatedContent", null,
                    s_2.d(-719405399, new ContentLambda(this.aiImageContext, this.resultOptions, this.styles, this.onFreeTrailAvailable, this.state), composer), composer, 1597824, 42);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
