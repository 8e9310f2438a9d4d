// Compose foundation's text field members that DispatchingFunction calls under their shrunk names (kind 8, a copy of
// the library's key command lambda), joined to the real (module-internal) ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import z4.a

/** The prepared selection's state, text and (packed) selection */
internal val TextFieldPreparedSelection.e: TextPreparedSelectionState get() = this.state
internal val TextFieldPreparedSelection.g get() = annotatedString
internal val TextFieldPreparedSelection.f: Long get() = this.selection.a

/** The state's remembered x of vertical moves */
internal var TextPreparedSelectionState.a: Float?
    get() = cachedX
    set(value) { cachedX = value }

/** Selects [start] to [end] */
internal fun TextFieldPreparedSelection.y(start: Int, end: Int) { this.selection = TextRange(start, end) }

/** The cursor moves */
internal fun TextFieldPreparedSelection.i() = moveCursorLeft()
internal fun TextFieldPreparedSelection.q() = moveCursorRight()
internal fun TextFieldPreparedSelection.r() = moveCursorRightByWord()
internal fun TextFieldPreparedSelection.j() = moveCursorLeftByWord()
internal fun TextFieldPreparedSelection.l() = moveCursorNextByParagraph()
internal fun TextFieldPreparedSelection.o() = moveCursorPrevByParagraph()
internal fun TextFieldPreparedSelection.w() = moveCursorToLineStart()
internal fun TextFieldPreparedSelection.t() = moveCursorToLineEnd()
internal fun TextFieldPreparedSelection.u() = moveCursorToLineLeftSide()
internal fun TextFieldPreparedSelection.v() = moveCursorToLineRightSide()
internal fun TextFieldPreparedSelection.s() = moveCursorToEnd()
internal fun TextFieldPreparedSelection.x() = selectMovement()

/** The edits of [deletion], or none with a selection's deletion */
internal fun TextFieldPreparedSelection.a(deletion: (TextFieldPreparedSelection) -> EditCommand?) = deleteIfSelectedOr(deletion)

/** The key input's state, selection manager, single-line flag and undo manager */
internal val TextFieldKeyInput.a get() = this.state
internal val TextFieldKeyInput.b get() = selectionManager
internal val TextFieldKeyInput.e get() = singleLine
internal val TextFieldKeyInput.h get() = undoManager

/**
 * The key input's value callback and IME action (private to it: read by reflection). The action is kept as its value;
 * its constructor is private, so the value is matched to the named action it stands for (an action's hash is its value).
 */
@Suppress("UNCHECKED_CAST")
internal val TextFieldKeyInput.k: (TextFieldValue) -> Unit get() = privateField("onValueChange") as (TextFieldValue) -> Unit
internal val TextFieldKeyInput.l: ImeAction
    get() = (privateField("imeAction") as Int).let { value ->
        with(ImeAction) { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }.first { it.hashCode() == value }
    }

private fun TextFieldKeyInput.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** Applies [commands] after ending the composition, and hands the value on, as the key input's own apply does */
internal fun TextFieldKeyInput.a(commands: List<EditCommand>) =
    k(this.state.processor.apply(listOf(FinishComposingTextCommand()) + commands))

/** The selection manager's copy (keeping the selection), paste and cut */
internal fun TextFieldSelectionManager.d(cancelSelection: Boolean) = copy(cancelSelection)
internal fun TextFieldSelectionManager.p() = paste()
internal fun TextFieldSelectionManager.f() = cut()

/** The mouse selection observer's drag to [position] (kind 19) */
internal fun androidx.compose.foundation.text.selection.MouseSelectionObserver.h(
    position: Long, adjustment: androidx.compose.foundation.text.selection.SelectionAdjustment,
) = onDrag(androidx.compose.ui.geometry.Offset(position), adjustment)

/** The pointer change's position (packed) and consume */
internal val androidx.compose.ui.input.pointer.PointerInputChange.c: Long get() = position.packedValue
internal fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()

/** The menu builder's separator, the builder as its component list, and its add (kind 20) */
internal fun androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope.a() = separator()
internal val androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope.a get() = this
internal fun androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope.a(
    component: androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent,
) = addComponent(component)

/** The selection manager's value, editable flag and clipboard */
internal fun TextFieldSelectionManager.n() = value
internal fun TextFieldSelectionManager.j() = editable
internal val TextFieldSelectionManager.g get() = this.clipboard

/** A value's selection (packed) */
internal val TextFieldValue.b: Long get() = selection.a

/** A packed range's collapsed, length, min and max. */
internal fun TextRange.Companion.c(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
internal fun TextRange.Companion.d(packed: Long): Int = TextRange.e(packed) - TextRange.f(packed)
internal fun TextRange.Companion.f(packed: Long): Int = minOf((packed shr 32).toInt(), packed.toInt())
internal fun TextRange.Companion.e(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())

/** The keys of the text field's own items: cut, copy, paste, select all, autofill */
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys.a: Any get() = CutKey
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys.b: Any get() = CopyKey
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys.c: Any get() = PasteKey
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys.d: Any get() = SelectAllKey
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys.e: Any get() = AutofillKey

/** The menu data's components, an item's icon, a text classification item's index and classification (kind 13) */
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuData.a get() = components
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem.c get() = leadingIcon
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem.c get() = index
internal val androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem.b get() = textClassification

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
/** A context menu item: its lowered composable [label] and [leadingIcon] as the item's composable types (kind 13) */
internal fun androidx.compose.foundation.contextmenu.ContextMenuScope.b(label: Any, leadingIcon: Any?, onClick: () -> Unit) =
    item(
        lambdas.asComposable<@androidx.compose.runtime.Composable () -> String>(label),
        leadingIcon = leadingIcon?.let { lambdas.asComposable<@androidx.compose.runtime.Composable (androidx.compose.ui.graphics.Color) -> Unit>(it) },
        onClick = onClick,
    )
