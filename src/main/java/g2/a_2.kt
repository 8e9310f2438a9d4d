// App composables the tree calls under this shrunk name (an R8-merged class; the package is the shrinker's): the
// walkthrough's question page; a saved-state read.
package g2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.walkthrough.WalkthroughBackground
import app.walkthrough.WalkthroughOptionButton
import app.walkthrough.WalkthroughPageText
import questionnaire.QuestionModel

abstract class a_2 {
    companion object {
        /**
         * A walkthrough question page (TutorialPagerContent pages 4 and 5): [question]'s text and options, the option
         * of [selectedValue] framed, [showHint] adds each option's tag; a tap on an option (while [enabled]) hands its
         * value to [onResult]. Empty until the question is built.
         */
        @Composable
        @JvmStatic
        fun l(enabled: Boolean, question: QuestionModel?, selectedValue: String? = null, showHint: Boolean = false, onResult: (String) -> Unit) {
            Column(Modifier.fillMaxSize().background(WalkthroughBackground).padding(24.dp).verticalScroll(rememberScrollState())) {
                if (question == null) return@Column
                Spacer(Modifier.height(36.dp))
                WalkthroughPageText(stringResource(question.textRes), size = 22)
                Spacer(Modifier.height(24.dp))
                for (option in question.options) {
                    WalkthroughOptionButton(option, option.value == selectedValue, showHint, enabled) { onResult(option.value) }
                    Spacer(Modifier.height(10.dp))
                }
            }
        }

        /** The value saved under [key] in [entry]'s saved state (an edit tool's result: app/bottombar/EditImageSaveCoroutine.java). */
        @JvmStatic
        fun L(entry: androidx.navigation.NavBackStackEntry, key: String): Any? = entry.savedStateHandle.get<Any?>(key)
    }
}
