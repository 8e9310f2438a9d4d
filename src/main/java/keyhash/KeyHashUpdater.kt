// The Compose runtime's key-hash update of a node (Updater.set of the composite key hash), under the name the
// lowered AI avatars result calls.
package keyhash

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    /** Remembers [hash] and sets it on the node through [block]. */
    @JvmStatic
    fun update(key: Any?, composer: Composer, hash: Int, block: Function2<*, *, *>) =
        helpers.ComposeHelpers.applyKeyHash(key, composer, hash, block)
}
