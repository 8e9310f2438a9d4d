/*
 * A modifier node that publishes a text field's semantics: its text, selection, autofill data and
 * content hint, plus the actions that accessibility and autofill services can call. applySemantics
 * reads inputState, textState, autofillSettings and focused, then attaches TextFieldActions,
 * LambdaDispatcher and AutofillActionInvoker callbacks, each built around this same session. The
 * focused flag sets disabled and isEditable, and decides whether setText, insertTextAtCursor, cut
 * and paste are offered. sendTextValue is a static helper that pushes replacement text to a
 * SelectionController's value-change handler.
 */
package app.autofill;

import android.view.autofill.AutofillValue;

import app.autofilldata.AutofillHint;
import app.autofill2.AutofillHints;
import app.autofill2.AutofillTypes;
import app.autofilldata.AutofillValueBox;

import app.flow.AutofillSettings;
import app.flow.BooleanStateBox;
import app.flow.ClearAllListener;
import app.flow.ConfigState;
import app.flow.InputOptions;
import app.flow.InsertTextListener;
import app.flow.Listener;
import app.flow.PromptText;
import androidx.compose.foundation.text.input.TextFieldState;

import app.flow2.ActionHandler;
import app.flow2.SelectionController;

import app.wellevex.LambdaDispatcher;

import app.nodes.DelegatingModifierNode;
import androidx.compose.ui.semantics.SemanticsModifier;

import app.reflect.PropertyRef;

import app.scroll.ScrollPosition;

import app.work2.SelectionListener;

import androidx.navigation.NavOptions.Builder;
import app.semantics.Entry;
import app.semantics.Key;
import app.semantics.SemanticsActionKeys;
import app.semantics.SemanticsExtensions;
import app.semantics.SemanticsKeys;

import app.text.ColorValue;
import androidx.media3.common.C.Encoding;
import app.text.LongValue;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TextFieldSession extends DelegatingModifierNode implements SemanticsModifier {
    /**
     * Supplies the editable text, the selection range and the text used for the autofill value.
     */
    public PromptText inputState;
    public SelectionController selectionController;
    /**
     * Receives the showToolbar, copy, cut and paste calls made by the AutofillActionInvoker
     * instances.
     */
    public SelectionListener inputConnection;
    /**
     * Its text is published as the input text, separate from the editable text taken from
     * inputState.
     */
    public TextFieldState textState;
    /**
     * Its keyboardType picks the autofill content hint. Its imeAction is published and is what the
     * IME action runs.
     */
    public AutofillSettings autofillSettings;
    public InputOptions options;
    /**
     * Sets the disabled and isEditable entries. It also decides whether setText,
     * insertTextAtCursor, cut and paste are offered.
     */
    public boolean focused;
    /**
     * The click action requests focus through this ScrollPosition when the field is unfocused.
     */
    public ScrollPosition clipboard;

    /**
     * Sends nothing unless z is true. Without an input session, the new value is built straight
     * from str, with str.length() as both ends of the packed range; for "abc" that is 3 and 3.
     */
    public static void sendTextValue(SelectionController selectionController, String str, boolean z) {
        if (!z) {
            return;
        }
        BooleanStateBox booleanStateBox = selectionController.inputSession;
        ActionHandler actionHandler = selectionController.onValueChange;
        if (booleanStateBox == null) {
            actionHandler.invoke(new PromptText(str, Encoding.pack(str.length(), str.length()), 4));
            return;
        }
        // With a session, the processor gets a ClearAllListener followed by an InsertTextListener
        // for str. Its result is stored in the session through update and then sent to the
        // value-change handler.
        List list = CollectionsKt.listOf(new Listener[]{new ClearAllListener(), new InsertTextListener(str, 1)});
        PromptText promptText = selectionController.processor.apply(list);
        booleanStateBox.update(null, promptText);
        actionHandler.invoke(promptText);
    }

    @Override
    public final boolean shouldMergeDescendantSemantics() {
        return true;
    }

    @Override
    public final void applySemantics(Builder builder) {
        ColorValue colorValue = this.inputState.text;
        PropertyRef[] properties = SemanticsExtensions.properties;
        Key key = SemanticsKeys.editableText;
        PropertyRef propertyRef = properties[18];
        builder.set(key, colorValue);
        ColorValue colorValue1 = this.textState.text;
        Key key2 = SemanticsKeys.inputText;
        PropertyRef propertyRef2 = properties[19];
        builder.set(key2, colorValue1);
        // The selection is wrapped in a new LongValue before it is published as the text selection
        // range.
        LongValue longValue = new LongValue(this.inputState.selection);
        Key key3 = SemanticsKeys.textSelectionRange;
        PropertyRef propertyRef3 = properties[20];
        builder.set(key3, longValue);
        Key key4 = SemanticsKeys.contentDataType;
        PropertyRef propertyRef4 = properties[9];
        builder.set(key4, AutofillTypes.TEXT);
        AutofillValueBox autofillValueBox = new AutofillValueBox(AutofillValue.forText(this.inputState.text));
        Key key5 = SemanticsKeys.contentData;
        PropertyRef propertyRef5 = properties[10];
        builder.set(key5, autofillValueBox);
        // Autofill text is handled by a kind 0 TextFieldActions on this session. In this and every
        // later action entry, Entry gets null as its first argument.
        TextFieldActions predicate = new TextFieldActions(this, 0);
        Key key6 = SemanticsActionKeys.onAutofillText;
        builder.set(key6, new Entry(null, predicate));
        // Keyboard type 6 gives the email address hint, 7 or 8 gives password, and 4 gives phone
        // number. Any other value sets no content type.
        int keyboardType = this.autofillSettings.keyboardType;
        if (keyboardType != 6) {
            if (keyboardType == 7 || keyboardType == 8) {
                AutofillHint hint = AutofillHints.password;
                Key key7 = SemanticsKeys.contentType;
                PropertyRef propertyRef7 = properties[8];
                builder.set(key7, hint);
            } else if (keyboardType == 4) {
                AutofillHint hint2 = AutofillHints.phoneNumber;
                Key key8 = SemanticsKeys.contentType;
                PropertyRef propertyRef8 = properties[8];
                builder.set(key8, hint2);
            }
        } else {
            AutofillHint hint3 = AutofillHints.emailAddress;
            Key key9 = SemanticsKeys.contentType;
            PropertyRef propertyRef9 = properties[8];
            builder.set(key9, hint3);
        }
        // Both disabled and isEditable come from focused, so in this node an unfocused field is
        // always disabled and not editable.
        if (!this.focused) {
            builder.set(SemanticsKeys.disabled, Unit.INSTANCE);
        }
        boolean editable = this.focused;
        Key key10 = SemanticsKeys.isEditable;
        PropertyRef propertyRef10 = properties[26];
        builder.set(key10, editable);
        // The text layout result is supplied through a kind 1 TextFieldActions.
        SemanticsExtensions.getTextLayoutResult(builder, new TextFieldActions(this, 1));
        // setText and insertTextAtCursor are offered only when editable. The insert action is also
        // given the builder itself.
        if (editable) {
            TextFieldActions predicate2 = new TextFieldActions(this, 2);
            Key key13 = SemanticsActionKeys.setText;
            builder.set(key13, new Entry(null, predicate2));
            TextFieldActions predicate3 = new TextFieldActions(this, builder);
            Key key15 = SemanticsActionKeys.insertTextAtCursor;
            builder.set(key15, new Entry(null, predicate3));
        }
        // Selection changes go to a kind 6 LambdaDispatcher built with this session.
        LambdaDispatcher predicate4 = new LambdaDispatcher(this, 6);
        Key key17 = SemanticsActionKeys.setSelection;
        builder.set(key17, new Entry(null, predicate4));
        // The IME action value is published as a ConfigState. The kind 6 invoker runs the keyboard
        // action for that same value.
        int imeAction = this.autofillSettings.imeAction;
        AutofillActionInvoker predicate5 = new AutofillActionInvoker(this, 6);
        Key key18 = SemanticsKeys.imeAction;
        builder.set(key18, new ConfigState(imeAction));
        Key key19 = SemanticsActionKeys.onImeAction;
        builder.set(key19, new Entry(null, predicate5));
        // Click uses kind 7, the invoker's default branch, which either requests focus or shows
        // the keyboard. Long click uses kind 1, which shows the toolbar.
        AutofillActionInvoker predicate6 = new AutofillActionInvoker(this, 7);
        Key key20 = SemanticsActionKeys.onClick;
        builder.set(key20, new Entry(null, predicate6));
        AutofillActionInvoker predicate7 = new AutofillActionInvoker(this, 1);
        Key key21 = SemanticsActionKeys.onLongClick;
        builder.set(key21, new Entry(null, predicate7));
        // Copy needs a non-collapsed selection, and cut needs focus as well. Paste below needs
        // focus but no selection.
        if (!LongValue.isCollapsed(this.inputState.selection)) {
            AutofillActionInvoker predicate8 = new AutofillActionInvoker(this, 2);
            Key key22 = SemanticsActionKeys.copyText;
            builder.set(key22, new Entry(null, predicate8));
            if (this.focused) {
                AutofillActionInvoker predicate9 = new AutofillActionInvoker(this, 3);
                Key key23 = SemanticsActionKeys.cutText;
                builder.set(key23, new Entry(null, predicate9));
            }
        }
        if (this.focused) {
            AutofillActionInvoker predicate10 = new AutofillActionInvoker(this, 5);
            Key key24 = SemanticsActionKeys.pasteText;
            builder.set(key24, new Entry(null, predicate10));
        }
    }
}
