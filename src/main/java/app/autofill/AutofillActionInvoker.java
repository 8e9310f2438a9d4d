/*
 * A zero-argument callback that runs one of several actions on a TextFieldSession, chosen by the
 * integer kind given at construction. TextFieldSession.applySemantics builds one instance for each
 * of its action entries, using kinds 1, 2, 3, 5, 6 and 7, so invoke runs when that semantics
 * action fires. Kinds 0 and 4 only invalidate the session's semantics and return Unit. Every other
 * kind returns Boolean.TRUE.
 */
package app.autofill;

import app.flow2.SelectionController;
import app.nodes.NodeHelpers;
import app.platform.AutofillTargetHolder;
import app.platform.AutofillTargetHolderImpl;
import app.scroll.ScrollPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutofillActionInvoker implements Function0 {

    /**
     * Chooses the branch in invoke. Any value outside 0 to 6 falls to the default branch.
     */
    public final int kind;

    public final TextFieldSession owner;

    public AutofillActionInvoker(TextFieldSession textFieldSession, int i) {
        this.kind = i;
        this.owner = textFieldSession;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TextFieldSession textFieldSession2 = this.owner;
        switch (i) {
            case 0:
                NodeHelpers.invalidateSemantics(textFieldSession2);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 backs onLongClick and shows the toolbar. Kinds 2, 3 and 5 below back
                // copy, cut and paste.
                textFieldSession2.inputConnection.showToolbar(true);
                return Boolean.TRUE;
            case 2:
                textFieldSession2.inputConnection.copy(true);
                return Boolean.TRUE;
            case 3:
                textFieldSession2.inputConnection.cut();
                return Boolean.TRUE;
            case 4:
                NodeHelpers.invalidateSemantics(textFieldSession2);
                return Unit.INSTANCE;
            case 5:
                textFieldSession2.inputConnection.paste();
                return Boolean.TRUE;
            case 6:
                // Kind 6 runs the keyboard action for the field's configured IME action, the same
                // value applySemantics publishes as the imeAction entry.
                textFieldSession2.selectionController.imeActionHandler.owner.keyboardActions.runAction(textFieldSession2.autofillSettings.imeAction);
                return Boolean.TRUE;
            default:
                SelectionController selectionController = textFieldSession2.selectionController;
                ScrollPosition scrollPosition = textFieldSession2.clipboard;
                // Default branch, used by kind 7 for onClick. An unfocused field requests focus
                // through the ScrollPosition held in the session's clipboard field. A focused
                // field instead shows the keyboard.
                if (!selectionController.hasFocus()) {
                    ScrollPosition.requestFocus(scrollPosition);
                } else {
                    AutofillTargetHolder autofillTargetHolder = selectionController.keyboardController;
                    // With no keyboard controller nothing is shown, but the call still returns
                    // TRUE.
                    if (autofillTargetHolder != null) {
                        ((AutofillTargetHolderImpl) autofillTargetHolder).show();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
