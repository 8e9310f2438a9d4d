package app.photo.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn
import coil.compose.AsyncImage

/**
 * One photo of a lazy row (ScreenEventHandler kinds 0 and 3; the item content's lowered lambda): the photo at the
 * index, a tap handing it to [onItemClick]. Kind 3's [text] is the photos' description; kind 0's [config], [owner]
 * (the row's state) and [scope] are held as the row hands them.
 */
class ItemContentLambda private constructor(
    @JvmField val items: List<*>,
    @JvmField val config: Any?,
    @JvmField val text: String?,
    @JvmField val owner: Any?,
    @JvmField val scope: Any?,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    constructor(items: List<*>, config: Any?, owner: Any?, scope: Any?, onItemClick: Function1<Any?, Any?>, kind: Int) :
        this(items, config, null, owner, scope, onItemClick, kind)

    constructor(items: List<*>, text: String, onItemClick: Function1<Any?, Any?>, owner: Any?, scope: Any?) :
        this(items, null, text, owner, scope, onItemClick, 3)

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val photo = items[index]
        composeIn(composer) {
            AsyncImage(model = photo, contentDescription = text, modifier = Modifier.clickable { onItemClick(photo) })
        }
    }
}
