/*
 * Runs one of many small actions, chosen by an integer opcode and applied to a single stored
 * payload that each branch casts to the type it expects. Construction fixes both values, so every
 * call to invoke reruns the same branch against whatever state the payload holds at that moment. A
 * payload of the wrong type for its opcode fails with a ClassCastException at the cast. Any opcode
 * outside 0 through 28 falls through to the last branch, which treats the payload as a view host
 * and returns true. Branches either return a value or Unit, and opcode 13 returns the payload
 * itself.
 */
package app.dispatch9

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Configuration
import androidx.compose.animation.core.Animatable
import androidx.core.os.bundleOf

import com.google.firebase.messaging.u_2

import app.ai.packwaiting.PackWaitingViewModel
import app.content.ContentOwner
import app.dispatch.ComposeRuntime
import app.flags.SwitchFlag
import app.flags.ToggleFlag
import app.flags.VariantFlag
import app.home.loader.ProgressTracker
import app.input.InputConnectionTarget
import app.input.InputMethodHolder
import app.navigation.DeepLinkMatcher
import app.navigation.NavAction
import app.navigation.NavEntry
import androidx.compose.ui.Modifier.Node as ContextMenuModifierNode
import app.nodes.NodeValues
import app.player.PlayerPlayerPool
import app.player.engine.PlayerBuilder
import app.preview.ImagePreviewViewModel
import app.prompt.PromptSource
import app.registry.EntryRegistry
import app.registry.RegistryEntry
import app.saveable.SavedStateBridge
import app.saveable.SavedValueHolder
import app.scope.ScopeDefaults
import app.scope.ScopeHandle
import app.snapshot.ScopeObserver
import app.snapshot.StateObserver
import app.util.shared.ActivityOptionsHelper
import app.values.ValueSource
import app.views.ViewHost
import app.vungle.PackedOffset
import app.work.CompositeWorkerFactory

import tap.photo.boost.restoration.app.ZenroNoApp

/**
 * Being a () -> Any?, an instance can be handed to any code that expects a no-argument lambda, and
 * callers must cast the untyped result themselves.
 */
class SwitchFunction0(
    val payload: Any?,
    val opcode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (opcode) {
        0 -> {
            // Resolves the position only when it is neither the packed sentinel nor flagged
            // invalid by PackedOffset, otherwise the result is null.
            val store = payload as CacheStore
            val position = store.position
            // A packed pair of NaN floats marks an unset position
            if ((position.value as PackedOffset).packedValue != 9205357640488583168L &&
                !PackedOffset.isInvalid((position.value as PackedOffset).packedValue)
            ) {
                store.resolver.resolve((position.value as PackedOffset).packedValue)
            } else null
        }
        1 -> {
            (payload as NavEntry).savedStateHandle
        }
        // A new open helper is created on every call, so callers own each instance they receive.
        2 -> FrameworkSQLiteOpenHelperFactory().create(payload as SupportSQLiteOpenHelper.Configuration)
        3 -> (payload as Array<*>).iterator()
        4 -> (payload as Iterable<*>).iterator()
        5 -> {
            (payload as ZenroNoApp).run {
            // Workers are added in this order, and the optional repository worker is included only
            // when it is non-null.
            val factory = CompositeWorkerFactory()
            val factories = factory.factories
            mainRepositoryWorker?.let { factories.add(it) }
            factories.add(faceDetectionWorkerFactory)
            factories.add(workerFactory)
            Configuration.Builder().setWorkerFactory(factory).build()
        }
        }

        6 -> (payload as PackWaitingViewModel).run {
            // Marks loading first, then records the task id only when one is set.
            _isLoading.value = true
        taskId?.let { identity ->
            imageTransformationManager.runningTransformationIds.add(identity)
        }
            Unit
        }
        7 -> {
            val entries = (payload as EntryRegistry).snapshot().entries as Iterable<*>
            // LinkedHashSet keeps first-seen order and drops repeats, and keys that are not Long
            // are skipped; for keys 3L, "a", 3L, 7L the result is {3, 7}.
            val collection = LinkedHashSet<Long>()
            for (entry in entries) {
                val key = (entry as RegistryEntry).key
                if (key is Long) {
                    collection.add(key)
                }
            }
            collection
        }
        8 -> {
            (payload as ValueSource).read()
        }
        9 -> {
            (payload as ScopeHandle).close()
            Unit
        }
        10 -> (payload as RemoteAction).actionIntent.run {
        // Below API 34 the intent is sent with no options; from 34 on it is sent with an options
        // bundle, and a CanceledException is logged and swallowed, so both paths return Unit.
        if (Build.VERSION.SDK_INT < 34)
            send()
        else
            try {
                send(ActivityOptionsHelper.makeCompat(ActivityOptions.makeBasic()).toBundle())
            } catch (e: PendingIntent.CanceledException) {
                Log.e("TextClassification", "error sending pendingIntent: $this error: $e")
            }
            Unit
    }
        11 -> {
            with(receiver = payload as SavedValueHolder) {
                 // requireNotNull throws IllegalArgumentException with that message when no value
                 // is held; otherwise the saver's result is returned.
                 saver.save(
                    this,
                    requireNotNull(value) { "Value should be initialized" },
                )
            }
        }
        12 -> {
            val controller = (payload as SavedStateBridge).controller
            if (controller != null) {
                // The pairs come from an empty map, so the bundle starts with no entries and
                // anything in it afterwards was written by performSave; an empty bundle yields
                // null, and a missing controller also yields null.
                val map = emptyMap<String, Any?>()
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        list.add(entry.key to entry.value)
                    }
                    list.toTypedArray()
                }
                val bundle = bundleOf(*pairs)
                controller.performSave(bundle)
                bundle.takeUnless {
                    it.isEmpty
                }
            } else null
        }
        13 -> payload
        // A detached node gets the scope fallback rather than a read of its current value.
        14 -> with(receiver = payload as ContextMenuModifierNode) { if (isAttached) NodeValues.currentValue(this) else ScopeDefaults.fallback }
        15 -> {
            val pool = payload as PlayerPlayerPool
            // Builds exactly six players, each from the pool's context and prepared before it is
            // put in the list.
            List(6) {
                pool.context.let { ctx ->
                    PlayerBuilder(ctx).build().also { p ->
                        p.prepare()
                        p.setRepeatMode(1)
                    }
                }
            }
        }
        16 -> {
        with (receiver = payload as StateObserver) {
            // Loops until drainChanged returns false; if another sender already holds isSending,
            // dispatch is skipped for this pass but the drain check still runs.
            while (true) {
                synchronized(lock) {
                    if (!isSending) {
                        isSending = true
                        try {
                            val elements = observers.content
                            val size = observers.size

                            for (i in 0 until size) {
                                val scopeObserver = elements[i] as ScopeObserver
                                val invalidated = scopeObserver.invalidated
                                val onChanged = scopeObserver.onChanged
                                val states = invalidated.elements
                                val metadata = invalidated.metadata
                                // With fewer than two metadata words, lastGroup is negative and
                                // the scan is skipped, though the set is still cleared.
                                val lastGroup = metadata.size - 2

                                if (lastGroup >= 0) {
                                    var index = 0
                                    while (true) {
                                        var bitChunk = metadata[index]
                                        // skip groups whose slots are all empty or deleted
                                        if ((bitChunk.inv() shl 7 and bitChunk and -9187201950435737472L) != -9187201950435737472L) {
                                            // Every group before the last has 8 slots; when index
                                            // equals lastGroup, (0).inv() ushr 31 is 1, so the
                                            // last group scans 7 slots.
                                            val slots = 8 - ((index - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                // a low byte below 0x80 marks a full slot
                                                if ((bitChunk and 255L) < 128L) {
                                                    // Group index times 8 plus the slot gives the flat
                                                    // position in states, so group 2, slot 3 reads
                                                    // element 19.
                                                    onChanged.invoke(states[(index shl 3) + slot])
                                                }
                                                // Shifting by one byte brings the next slot's
                                                // control byte into the low bits.
                                                bitChunk = bitChunk shr 8
                                            }
                                            // Only the final group scans fewer than 8 slots, so a
                                            // short group ends the scan.
                                            if (slots != 8) break
                                        }
                                        if (index == lastGroup) break
                                        index++
                                    }
                                }

                                // Clearing after dispatch keeps the same states from being
                                // reported again on the next pass.
                                invalidated.clear()
                            }
                        } finally {
                            // Resetting in finally lets a later pass send again even if a callback
                            // threw.
                            isSending = false
                        }
                    }
                }
                if (!drainChanged()) break
            }
        }
            Unit
        }
        17 -> with(payload as NavAction) {
            invoke()
            Unit
        }
        18 -> DeepLinkMatcher(payload as String)
        // The Context is read from the payload's b field, and preferences are opened privately
        // under a fixed name.
        19 -> with(receiver = (payload as u_2).b as Context) {
            getSharedPreferences(
            /* name = */ "performance_prefs",
            /* mode = */ Context.MODE_PRIVATE,

        )
        }
        20 -> {
        val prompt = (payload as PromptSource).get<String>("prompt")

        // A missing prompt becomes an empty-string state, so the result is never null.
        ComposeRuntime.stateOf(prompt ?: "")
    }
        21 -> Animatable((payload as ContentOwner).current())
        22 -> with(payload as ProgressTracker) {
            val tracked = controller
            // Reading the state through Number accepts any numeric type; with no controller,
            // lastElapsed is reset to 0.
            lastElapsed = if (tracked != null) (tracked.elapsedState.value as Number).toLong() else 0L
            Unit
        }
        23 -> {
            ImagePreviewViewModel.setupFreePlayer(payload as ImagePreviewViewModel, false, 6)
            Unit
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast matches that
        // service's type.
        24 -> with(payload as InputMethodHolder) { view.context.getSystemService("input_method") as InputMethodManager }
        // Passing false for fullEditor creates a minimal connection bound to the target view.
        25 -> BaseInputConnection((payload as InputConnectionTarget).view, false)
        // The comparison is exact and case-sensitive, so null or any other string gives false, as
        // in the next two branches.
        26 -> (payload as ToggleFlag).value() == "YES"
        27 -> (payload as SwitchFlag).value() == "YES"
        28 -> (payload as VariantFlag).value() == "VARIANT"
        else  -> with(payload as ViewHost) { pending = null; view.refreshDrawableState(); view.requestLayout(); view.invalidate(); true }
    }
}
