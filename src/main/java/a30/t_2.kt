// A click modifier of the AI generation screen (kind 4): "Inspire me", handed to the screen's intents as
// OnInspirePrompt (a composed modifier factory).
package a30

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.wellevex.OnInspirePrompt

class t_2(private val kind: Int, private val onIntent: Function1<*, *>) : Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable { (onIntent as (Any?) -> Unit).invoke(OnInspirePrompt) }
}
