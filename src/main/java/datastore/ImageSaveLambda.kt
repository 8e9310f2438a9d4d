/*
 * Packs one of three suspending actions into a single suspend function, picked by the constructor
 * used, with each action's inputs stored in the same generic fields. The store write bumps the
 * store's version counter and passes the value to a StoreWriter. The task action runs a
 * GuardedTask under its mutex and calls back on the main thread. The image action exports URIs,
 * then updates the gallery model's state, analytics and events.
 */
package datastore

import android.net.Uri
import app.collection.GalleryViewModel
import app.collection.ImagesSaved
import events.EventFactory as CommonUtils
import app.events.AnalyticsParams
import app.logging.Logger
import app.tasks.GuardedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

// Mode 0 writes a store value, mode 1 runs a task under its lock, mode 2 saves images.
class ImageSaveLambda private constructor(
    private val mode: Int,
    private val viewModel: Any?,
    private val directory: Any?,
    private val shouldDelete: Boolean,
    private val items: List<Uri>?,
    private val version: Ref.IntRef?,
) : suspend (Any?) -> Unit {

    /**
     * The value is kept in viewModel and the store in directory, and invoke then expects a
     * StoreWriter as its receiver.
     */
    constructor(
        version: Ref.IntRef,
        store: DataStoreFacade,
        value: Any?,
        shouldDelete: Boolean,
    ) : this(0, value, store, shouldDelete, null, version)

    /**
     * The task is kept in viewModel and onDone in directory.
     */
    constructor(
        task: GuardedTask,
        onDone: () -> Unit,
    ) : this(1, task, onDone, false, null, null)

    /**
     * The continuation argument is not stored, and newItems is kept in directory.
     */
    constructor(
        items: List<Uri>,
        viewModel: GalleryViewModel,
        newItems: Set<Any?>,
        shouldDelete: Boolean,
        continuation: Any?,
    ) : this(2, viewModel, newItems, shouldDelete, items, null)

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val store = directory as DataStoreFacade
                val writer = receiver as StoreWriter
                val newVersion = version!!
                // The new counter value goes into the caller's shared IntRef. For example, a
                // counter at 4 becomes 5, and both the ref and any cached snapshot record 5.
                newVersion.element =
                    (store.fileStore.versionCounter.target as AtomicInteger).incrementAndGet()
                writer.write(viewModel)
                // In this mode shouldDelete decides whether the cache gets a snapshot, and a null
                // value is hashed as 0.
                if (shouldDelete) {
                    store.cache.update(
                        StoreSnapshot(viewModel, viewModel?.hashCode() ?: 0, newVersion.element)
                    )
                }
            }
            1 -> {
                val task = viewModel as GuardedTask
                @Suppress("UNCHECKED_CAST")
                val onDone = directory as () -> Unit
                task.mutex.withLock {
                    task.execute(true)
                    // onDone runs on the main dispatcher while the task's mutex is still held, so
                    // it finishes before the next holder gets in.
                    withContext(Dispatchers.Main) {
                        onDone()
                    }
                }
            }
            else -> {
                val model = viewModel as GalleryViewModel
                @Suppress("UNCHECKED_CAST")
                val newItems = directory as Set<Any?>
                try {
                    try {
                        for (uri in items!!) {
                            // If any save throws, the loop stops and control goes to the catch, so
                            // savedItems, analytics and the event are all skipped.
                            model.imageExporter.save(uri, !model.config.isEnabled())
                        }
                        // This is a set union, so items that were already saved are not
                        // duplicated.
                        model.savedItems.value = model.savedItems.value + newItems
                        val params = buildMap<String, Any?> {
                            put("section_name", AnalyticsParams.sectionName)
                            put("section_position", AnalyticsParams.sectionPosition)
                            put("feature_type", AnalyticsParams.featureType)
                            put("item_name", AnalyticsParams.itemName)
                            put("item_position", AnalyticsParams.itemPosition)
                            put("total_items", AnalyticsParams.totalItems)
                            put("origin", AnalyticsParams.origin)
                        }
                        model.analytics.log(
                            CommonUtils.eventOf("ai_image_save", *params.toList().toTypedArray())
                        )
                        withContext(model.dispatcher) {
                            model.onSaveFinished(true)
                        }
                        // In this mode shouldDelete only controls whether ImagesSaved is sent.
                        if (shouldDelete) {
                            model.events.send(ImagesSaved)
                        }
                    } catch (e: Exception) {
                        android.util.Log.e("ImageSaveLambda", "save failed", e)
                        withContext(model.dispatcher) {
                            model.onSaveFinished(false)
                        }
                    }
                } finally {
                    // isSaving is cleared on every exit path, whether the save succeeded, failed
                    // or threw.
                    model.isSaving.value = false
                }
            }
        }
    }
}
