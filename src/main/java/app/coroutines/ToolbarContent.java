/*
 * Renders the title bar from captured screen state by passing the label, derived flags and wrapped
 * click actions to UiHelpersKt.showTitleBar. It takes the composer's skip path instead when the
 * changed flags allow it.
 */
package app.coroutines;

import app.beforeafter.ToolUiComponents;
import app.editing.tools.ContentState;
import app.editing.tools.Editable;
import app.photo.ui.UiHelpersKt;
import app.util4.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that shows the title bar with actions wrapped around the click callback.
 */
public final class ToolbarContent implements Function2 {
	public final ContentState header;
	public final boolean locked;
	public final boolean busy;
	public final Function1 onClick;
	public final boolean enabled;
	public final String label;
	public final ToolUiComponents actionState;

	public ToolbarContent(final ContentState a1, final boolean a2
		, final boolean a3, final Function1 a4, final boolean a5, final String a6, final ToolUiComponents a7
	) {
		super();
		this.header = a1;
		this.locked = a2;
		this.busy = a3;
		this.onClick = a4;
		this.enabled = a5;
		this.label = a6;
		this.actionState = a7;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		a3.w_2 composer3 = (a3.w_2) composerObj;
		int changed = ((Number) changedObj).intValue();
		// Skips only when the low two bits equal 2 and composer.B() returns true, so changed 2 can
		// skip and changed 3 cannot.
		if ((changed & 3) == 2 && composer3.B()) {
			composer3.S();
		} else {
			// The boolean arguments are inverted inputs: an Editable header clears enabled, locked
			// clears visible, and busy clears active. For example, a non-Editable header with
			// locked false and busy true gives true, true, false. onClick is wrapped with
			// EnabledAction or DisabledAction (chosen by enabled) for onPrimary, and with
			// PrimaryAction for onSecondary. The changed value 0 and defaults 2 are fixed.
			UiHelpersKt.showTitleBar(
					this.label,
					null,
					!(this.header instanceof Editable),
					!this.locked,
					!this.busy,
					actionState,
					this.enabled
							? ComposeUtils.wrapAction(this.onClick, EnabledAction.INSTANCE)
							: ComposeUtils.wrapAction(this.onClick, DisabledAction.INSTANCE),
					ComposeUtils.wrapAction(this.onClick, PrimaryAction.INSTANCE),
					composer3, 0, 2);
		}
		return Unit.INSTANCE;
	}
}
