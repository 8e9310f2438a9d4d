package app.billing

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import com.android.billingclient.api.BillingClient as PlayBillingClient
import com.android.billingclient.api.InAppMessageParams
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

// What the activity's in-app-messages request reads of the Play Billing client.

/** Whether the store can show in-app messages to this client. */
val PlayBillingClient.inAppMessagingSupported: Boolean
    get() = isFeatureSupported(PlayBillingClient.FeatureType.IN_APP_MESSAGING).responseCode ==
        PlayBillingClient.BillingResponseCode.OK

/** The Play Billing library version the app is built with. */
val PlayBillingClient.playBillingLibraryVersion: String
    get() = "7.1.1"

/** The version of a wrapper around the library (none here). */
val PlayBillingClient.playBillingLibraryWrapperVersion: String?
    get() = null

/** The main thread's handler, where billing results are delivered. */
val PlayBillingClient.uiThreadHandler: Handler
    get() = Handler(Looper.getMainLooper())

private val billingExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

/** The executor billing requests run on. */
fun PlayBillingClient.executorService(): ExecutorService = billingExecutor

/** The billing library's log. */
object BillingLog {
    @JvmStatic
    fun zzo(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** Runs billing requests off the main thread with a time limit. */
object BillingClient {
    /**
     * Runs [task] on [executor]; after [timeoutMs] it is cancelled and [onTimeout] (if any) runs on
     * [handler].
     */
    @JvmStatic
    fun executeAsync(task: Runnable, timeoutMs: Long, onTimeout: Runnable?, handler: Handler, executor: ExecutorService): Future<*> {
        val future = executor.submit(task)
        handler.postDelayed({
            if (!future.isDone) {
                future.cancel(true)
                onTimeout?.run()
            }
        }, timeoutMs)
        return future
    }
}

/**
 * The request to show the store's in-app messages over [activity]: the categories in [params]
 * ("KEY_CATEGORY_IDS"); the store's answer goes to [receiver] as a result code and a bundle with
 * the purchase token.
 */
class BillingRunnable(
    private val client: PlayBillingClient,
    private val params: Bundle,
    private val activity: Activity,
    private val receiver: ResultReceiver,
) : Runnable {
    override fun run() {
        val builder = InAppMessageParams.newBuilder()
        params.getIntegerArrayList("KEY_CATEGORY_IDS")?.forEach { builder.addInAppMessageCategoryToShow(it) }
        activity.runOnUiThread {
            client.showInAppMessages(activity, builder.build()) { result ->
                receiver.send(result.responseCode, Bundle().apply { putString("purchaseToken", result.purchaseToken) })
            }
        }
    }
}
