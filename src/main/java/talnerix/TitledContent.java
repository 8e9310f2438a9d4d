/*
 * A composable block that draws the title bar with the ai_avatars_title string and wires two
 * callbacks that send fixed events through onEvent. It skips its group when the low changed bits
 * equal 2 and the composer is skipping.
 */
package talnerix;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import app.photo.ui.UiHelpersKt;
import app.support.ComposeHelpers;
import app.util4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tap.photo.boost.restoration.R;

public final class TitledContent implements Function2 {
    public final Function1<BaseEvent, Unit> $onEvent;
    public final boolean $shouldRefreshOnResume;
    public final boolean $highlightAboveDim;

    public TitledContent(boolean shouldRefreshOnResume, Function1 onEvent, boolean highlightAboveDim) {
        $shouldRefreshOnResume = shouldRefreshOnResume;
        $onEvent = onEvent;
        $highlightAboveDim = highlightAboveDim;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        if ((($changed & 3) != 2 || !composer.getSkipping())) {
            String title = ComposeHelpers.stringResource(R.string.ai_avatars_title, composer);
            // The account area is hidden exactly when shouldRefreshOnResume is false.
            boolean hideAccount = !$shouldRefreshOnResume;

            ControlItem event = ControlItem.INSTANCE;
            // Each Function0 is built from onEvent and one fixed event, ControlItem here and
            // CacheStore next. In showTitleBar's arguments, the CacheStore callback comes before
            // the ControlItem one.
            Function0 onSurface = ComposeUtils.invoke($onEvent, event);

            Function0 formatted2 = ComposeUtils.invoke($onEvent, CacheStore.INSTANCE);

            UiHelpersKt.showTitleBar(title, null, false, $highlightAboveDim, hideAccount, null, formatted2, onSurface, composer, 0, 38);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
