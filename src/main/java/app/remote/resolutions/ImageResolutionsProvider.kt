/*
 * Holds one lazily created value and hands it out as an ImageResolutionsRemoteModel. Its builder
 * is chosen from switchingField: 1 and 2 pick their own builders, and any other value picks the
 * default.
 */
package app.remote.resolutions

import text.selection.ShowAdCallback
import app.config.RemoteConfig
import app.json2.Executor2
import app.lazy.LazyFactory
import app.lazy.LazyValue
import app.events.DeferredTask
import tap.photo.boost.restoration.common.firebase.remote_values.display_image_resolution.ImageResolutionsRemoteModel

class ImageResolutionsProvider(
    val remoteConfig: RemoteConfig,
    val moshi: Executor2,
    switchingField: Int
) {
    val imageResolutions: LazyValue = when(switchingField) {
        1 -> LazyFactory.create(ShowAdCallback(this, 18))
        2 -> LazyFactory.create(DeferredTask(this, 1))
        else -> LazyFactory.create(ShowAdCallback(this, 8))
    }

    /**
     * The cast throws ClassCastException if the lazy value has any other type.
     */
    fun remoteModel(): ImageResolutionsRemoteModel =
        imageResolutions.value as ImageResolutionsRemoteModel
}
