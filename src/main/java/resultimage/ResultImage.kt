// The result's image under the name the lowered AI avatars result calls: the app's ResultPanel.
package resultimage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.result.ResultPanel
import app.state3.ResultBox

object ResultImage {
    /** ResultPanel.draw: what [content] holds (the avatar's bitmap), across the width. */
    @JvmStatic
    fun render(modifier: Modifier?, content: ResultBox, alpha: Float, contentDescription: String?, composer: Composer, changed: Int, defaults: Int) =
        ResultPanel.draw(modifier, content, alpha, contentDescription, composer, changed, defaults)
}
