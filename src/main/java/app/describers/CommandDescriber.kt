package app.describers

import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

/**
 * One line per edit command of a failed batch (kind 16, Dispatcher's applyEdits): " > " marks [failedCommand];
 * commands that carry typed text show its length only, as Compose's EditProcessor logs them.
 */
class CommandDescriber(val kind: Int, val failedCommand: Any?, val owner: Any?) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence {
        val prefix = if (failedCommand === command) " > " else "   "
        return prefix + when (command) {
            is CommitTextCommand ->
                "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
            is SetComposingTextCommand ->
                "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
            is SetComposingRegionCommand, is DeleteSurroundingTextCommand, is DeleteSurroundingTextInCodePointsCommand,
            is SetSelectionCommand, is FinishComposingTextCommand, is BackspaceCommand, is MoveCursorCommand,
            is DeleteAllCommand -> command.toString()
            else -> "Unknown EditCommand: " + (command?.let { it::class.simpleName } ?: "{anonymous EditCommand}")
        }
    }
}
