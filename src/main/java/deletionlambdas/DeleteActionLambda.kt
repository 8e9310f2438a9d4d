// The deletions of a text field's key commands (DispatchingFunction kind 8 hands them to deleteIfSelectedOr): each
// gives the edit that deletes from the cursor to the place [kind] names, or null where there is none.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deletionlambdas

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand

internal class DeleteActionLambda(private val kind: Int) : (TextFieldPreparedSelection) -> EditCommand? {
    override fun invoke(selection: TextFieldPreparedSelection): EditCommand? {
        val end = selection.selection.end
        return when (kind) {
            // the previous character (a whole code point or emoji), the next one
            15 -> selection.getPrecedingCodePointOrEmojiStartIndex().takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(end - it, 0) }
            16 -> selection.getNextCharacterIndex().takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(0, it - end) }
            // the previous word, the next word
            17 -> selection.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            18 -> selection.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - end) }
            // to the line's start, to its end
            19 -> selection.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            else -> selection.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - end) }
        }
    }
}
