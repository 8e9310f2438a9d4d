package promptsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import prompt.BlockedWordsSheetContent

/**
 * The body of UiHelpers.promptDialog's sheet (kind 0): the edit-prompt sheet body that the AI video's sheet draws,
 * prompt.BlockedWordsSheetContent ([input], locked while not [isPremium], the way to Premium [onUpgradeClick]);
 * its Regenerate hands [onGenerateClick] the prompt.
 */
class PromptSheetContent(
    private val input: String,
    private val isPremium: Boolean,
    private val blockedWords: Set<String>,
    private val onValueChange: (String) -> Unit,
    private val onGenerateClick: (String) -> Unit,
    private val onUpgradeClick: () -> Unit,
    kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        BlockedWordsSheetContent(isPremium, input, blockedWords, onValueChange, { onGenerateClick(input) }, onUpgradeClick)
            .invoke(scope, composer, changed)
}
