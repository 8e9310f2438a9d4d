package shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.quanovel.screen.QuanoVelScreen
import common.ImmutableHolder
import encoding.ArgEncoder

/** The merged nav renderer's share screen and route-argument encoding. */
object SharedUi {
    /** A route's Boolean argument as the routes write it. */
    @JvmStatic
    fun encode(value: Boolean): String = ArgEncoder.encodeBoolean(value)

    /**
     * The share screen: the shared picture ([preview]; none for a video), the "saved" popup while
     * [showSaved], the share targets and, for a photo, "Enhance another photo"; every tap goes to [onAction].
     */
    @JvmStatic
    fun ShareScreen(preview: ImmutableHolder<Any?>, isVideo: Boolean, showSaved: Boolean, onAction: Function1<*, *>, composer: Composer, changed: Int) =
        app.support.composeIn(composer) {
            @Suppress("UNCHECKED_CAST")
            QuanoVelScreen.Content((preview.value as ImageBitmap?)?.asAndroidBitmap(), !isVideo, showSaved, onAction as (app.share.ShareIntent) -> Unit)
        }
}
