/*
 * Runnable whose run method switches on kind. Kind 0 hands an activity result to its registered
 * callback or parks it. Kind 1 dispatches result code 0 with the send exception attached. Kind 2
 * forwards to MaxAdPlacer.b. Kind 3 notifies listeners in a set. Any other kind passes index and
 * data to a ResultListener. Target and data are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException at run time.
 */
package app.activity

import android.content.Intent
import android.content.IntentSender
import callback.CallbackHolder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import events.Invoker
import events.Listener
import listener.ResultListener
import result.ActivityResultWrapper
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class DeferredTask(
    val index: Int,
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : Runnable {

    /**
     * This constructor fixes kind at 4, which run handles in its else branch.
     */
    constructor(
        target: CallbackHolder,
        index: Int,
        data: Serializable?
    ) : this(index, 4, target, data)

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = data as ActivityResultWrapper
                val registry = target as ActivityResultRegistry
                // Index serves as a request code here; if no key is registered for it, the result
                // is dropped.
                val key = registry.keyToRc.get(index)
                if (key != null) {
                    val info = registry.keyToCallbackInfo.get(key)
                    val callback = info?.callback
                    val value = wrapper.value

                    // With no live callback, the key is removed from pendingResultsByKey and the
                    // value is stored in pendingResults.
                    if (callback == null) {
                        registry.pendingResultsByKey.remove(key)
                        registry.pendingResults.put(key, value)
                    } else {
                        val resultCallback = info!!.callback!!
                        // The result is delivered only if the key was still marked launched, so a
                        // callback receives it at most once per launch.
                        if (registry.launchedKeys.remove(key)) {
                            resultCallback.onActivityResult(value)
                        }
                    }
                }
            }
            1 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        data as IntentSender.SendIntentException?
                    )
                (target as ActivityResultRegistry).dispatchResult(index, 0, intent)
            }
            2 -> {
                val remoteCallback = data as Collection<*>?
                MaxAdPlacer.b(target as MaxAdPlacer, index, remoteCallback)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val set = target as CopyOnWriteArraySet<Listener>
                val itr = set.iterator()
                while (itr.hasNext()) {
                    val sender = itr.next()
                    // Cancelled listeners are skipped. For the rest, an index of -1 skips onNotify
                    // but still marks the listener notified and invokes data with its key.
                    if (!sender.cancelled) {
                        val eventId = index
                        if (eventId != -1) {
                            sender.listener.onNotify(eventId)
                        }
                        sender.notified = true
                        val rev = data as Invoker
                        rev.invoke(sender.key)
                    }
                }
            }
            else -> {
                val callback = (target as CallbackHolder).callback as ResultListener
                val input = data as Serializable?
                callback.onResult(index, input)
            }
        }
    }

}
