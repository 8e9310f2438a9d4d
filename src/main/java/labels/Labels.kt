package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/** A row's label text. */
object Labels {
    @JvmStatic
    fun label(changed: Int, composer: Composer, modifier: Modifier, text: String) = composeIn(composer) { Text(text, modifier) }
}
