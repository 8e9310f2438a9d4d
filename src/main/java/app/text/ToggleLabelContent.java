/*
 * Composable body that draws the ads string resource as text at size 15, choosing the dark or
 * light theme colour from the captured flag.
 */
package app.text;

import androidx.compose.runtime.Composer;
import app.compose.strings.StringResources;
import app.text.components.TextComponent;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLabelContent implements Function2 {
    public final boolean dark;

    public ToggleLabelContent(boolean dark) {
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer reports skipping, drawing is skipped and
        // the group is closed; for example changed 6 gives 6 & 3 = 2, so it can skip.
        if ((changed & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
             String text = StringResources.getString(R.string.ads, composer);
             int i = 15;
             long fontSize = StringResources.getSp(i);
             TextComponent.render(text, null, this.dark ? ThemeColors.onDark : ThemeColors.onLight, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
