package app.brarelor;

import app.dispatch.a2_2;
import app.dispatch.q_2;
import app.dispatch.w_2;

import app.navigation.aiimage.AiImageContext;

import ai.imageloading.AiImageLoadingState;

import app.photo.actions.ContentLambda;

import app.state3.ResultOptions;

import navigation.NavigationLambda;

import ui.model.PresetUiModel;

import i3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m4.v0_2;

import o4.z_2;

import v3.r_2;
import v3.x_2;

import x1.p1_2;

/**
 * Renders the bottom bar box and the animated content inside it from the captured editor state.
 */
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
        w_2 composer;
        int changed;
        composer = (w_2) composerArg;
        // Only the low two bits are tested. When they equal 2 and composer.B() returns true, S()
        // is called and no content is emitted.
        changed = ((Number) changedArg).intValue() & 3;
        if (changed == 2 && composer.B()) {
            composer.S();
        } else {
            o3.p_2 modifier = r1.n_2.h(p1_2.e(p1_2.d(o3.m_2.a, 1.0F), 164), r_2.b, x_2.b);
            v0_2 measurePolicy = x1.p_2.d(o3.c_2.b, false);
            int hashCode = Long.hashCode(composer.T);
            a2_2 localMap = composer.l();
            o3.p_2 materialized = o3.a_2.c(composer, modifier);
            z_2 factory = o4.g_2.b;
            composer.c0();
            // Exactly one of k(factory) or m0() runs, depending on composer.S, before the
            // properties below are set.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.m0();
            }
            a3.l_2.I(composer, measurePolicy, o4.g_2.e);
            a3.l_2.I(composer, localMap, o4.g_2.d);
            a3.l_2.y(composer, hashCode, o4.g_2.f);
            a3.l_2.D(composer, o4.g_2.g);
            a3.l_2.I(composer, materialized, o4.g_2.c);
            Boolean visible = this.ssaiAvailable;
            composer.Y(1849434622);
            Object remembered = composer.M();
            // The NavigationLambda is created only when M() returns q_2.a. It is then stored with
            // j0, so later calls reuse the same instance.
            if (remembered == q_2.a) {
                remembered = new NavigationLambda(28);
                composer.j0(remembered);
            }
            Function1 transition = (Function1) remembered;
            composer.p(false);
            // Whether content is shown follows ssaiAvailable. The content lambda reads this
            // renderer's fields each time it runs.
            n1.i_2.a(visible, null, transition, null, "BottomBarAnimatedContent", null,
                    s_2.d(-719405399, new ContentLambda(this.aiImageContext, this.resultOptions, this.styles, this.onFreeTrailAvailable, this.state), composer), composer, 1597824, 42);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
