package app.saving

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What holds an image saver (app.avatars.jobs.AvatarSuspendWorker kind 12 asks it for one): the saver's
 * [Saver.kind] picks the block that kind runs, on the saver's [Saver.dispatcher].
 */
interface ImageSaverOwner {
    fun imageSaver(): Saver

    /** An image saver as that kind reads it: its kind (0, 1 or another) and the dispatcher its work runs on. */
    interface Saver {
        val kind: Int
        val dispatcher: CoroutineDispatcher
    }
}
