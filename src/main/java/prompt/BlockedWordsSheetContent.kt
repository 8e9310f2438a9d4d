package prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pages.EditPromptSheetContent
import app.support.composeIn
import components.PrimaryButton
import tap.photo.boost.restoration.R

/**
 * The AI video's edit-prompt sheet body (SharedUtils.BlockedWordsInput's bottom sheet content): the new
 * [input] (its hint the first commit's EditPromptSheetContent), editable only while [isUnlocked] (else
 * locked, with the way to Premium: [onUpgradeClick]); Regenerate hands [onGenerateClick] whether the
 * prompt holds any of [blockedWords] as a whole word (they are taken out, so the user confirms first).
 */
class BlockedWordsSheetContent(
    private val isUnlocked: Boolean,
    private val input: String,
    private val blockedWords: Collection<*>,
    private val onValueChange: (String) -> Unit,
    private val onGenerateClick: Function1<*, *>,
    private val onUpgradeClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeIn(composer) {
        val hint = remember(isUnlocked) { EditPromptSheetContent(isUnlocked, 1) as (Composer, Int) -> Unit }
        Column(
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.ai_video_edit_prompt_title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                input, onValueChange, Modifier.fillMaxWidth(), enabled = isUnlocked,
                placeholder = { hint(currentComposer, 0) }, minLines = 3,
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
            )
            if (!isUnlocked) {
                Text(stringResource(R.string.ai_video_edit_prompt_locked), color = Color.LightGray, fontSize = 14.sp)
                TextButton(onClick = onUpgradeClick) { Text(stringResource(R.string.ai_video_edit_prompt_unlock)) }
            }
            PrimaryButton(text = stringResource(R.string.ai_video_regenerate)) {
                (onGenerateClick as (Boolean) -> Unit)(blockedWords.any { word -> word is String && word.isNotBlank() && Regex("\\b${Regex.escape(word)}\\b", RegexOption.IGNORE_CASE).containsMatchIn(input) })
            }
        }
    }
}
