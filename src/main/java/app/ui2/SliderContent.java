/*
 * Composable lambda that redraws a slider by forwarding its state, colour index, tint, start and
 * end values, enabled flag and change callback to ComposeRenderer.renderSlider.
 */
package app.ui2;

import androidx.compose.material3.SliderState;
import app.compose.render.ComposeRenderer;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public final SliderState state;
    public final int colorIndex;
    public final long tint;
    public final int start;
    public final int end;
    public final boolean enabled;
    public final Function0 onChange;
    public final int flags;

    public SliderContent(SliderState state, int colorIndex, long tint, int start, int end, boolean enabled, Function0 onChange, int flags) {
        this.state = state;
        this.colorIndex = colorIndex;
        this.tint = tint;
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Stored flags with the lowest bit forced on are converted last, so flags 2 arrive as 3;
        // the incoming changed value plays no part.
        ComposeRenderer.renderSlider(state, colorIndex, tint, start, end, enabled, onChange, composer, ComposeUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
