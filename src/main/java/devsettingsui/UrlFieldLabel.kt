// The dev settings' JSON URL field's placeholder (ItemContentLambda kind 5): the setting's example URL.
package devsettingsui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.devconfig.TextInputItem
import app.support.composeIn

internal class UrlFieldLabel(private val setting: TextInputItem) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text(setting.placeholder) }
}
