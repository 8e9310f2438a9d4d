/*
 * Handles incoming Firebase Cloud Messaging pushes about subscription events. onCreate takes a
 * BillingDependencies object from a lazily built, lock-guarded AppComponent. onMessageReceived
 * then reads the action and product keys from each message's data. For renewed and
 * cancelled-free-trial actions it launches a SubscriptionEventTask on that object's application
 * scope. It sorts every message as RTDN or UNKNOWN and records unknown ones as non-fatal
 * exceptions in Crashlytics. onMessageReceived relies on onCreate having run first, because the
 * manager field is lateinit.
 */
package tap.photo.boost.restoration

import app.ads.vungle.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import app.ui.editor.BillingDependencies
import app.ui.editor.MessageType
import app.ui.editor.SubscriptionEventTask
import app.di.ServiceComponent
import om.AppComponent
import oq.CoroutineLauncher
import qm.ComponentManager

class ZenronoMessagingService : FirebaseMessagingService(), ComponentManager {
    var injected: Boolean = false
    lateinit var firebaseMessagingManager: BillingDependencies
    val lock = Any()

    @Volatile
    var componentManager: AppComponent? = null

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once the component exists, and
        // @Volatile lets that read see a fully assigned reference. The second check inside the
        // lock stops two threads from each creating an AppComponent.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = AppComponent(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // The injected flag keeps injection to one run per service instance, even if onCreate runs
        // again.
        if (!injected) {
            injected = true
            firebaseMessagingManager = (generatedComponent() as ServiceComponent)
                .appModule.firebaseMessagingManagerProvider.get() as BillingDependencies
        }
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val firebaseMessagingManager = this.firebaseMessagingManager
        val data = remoteMessage.data
        val scope = firebaseMessagingManager.applicationScope
        val action = data["action"]
        val product = if (action != null) data["product"] else null

        // null means the message could not be handled and is reported as unknown
        val handledType: MessageType? = if (action == null || product == null) {
            null
        } else when (action) {
            "photo.action.renewed" -> {
                // The task is launched, not awaited, so the message counts as RTDN as soon as the
                // launch returns. The last task argument is 1 for renewals and 0 for cancelled
                // free trials.
                CoroutineLauncher.launch(scope, null, null, SubscriptionEventTask(firebaseMessagingManager, product, null, 1), 3)
                MessageType.RTDN
            }
            "photo.action.cancelled.free.trial" -> {
                CoroutineLauncher.launch(scope, null, null, SubscriptionEventTask(firebaseMessagingManager, product, null, 0), 3)
                MessageType.RTDN
            }
            "photo.action.cancelled.active" -> {
                // Without an extra value this message becomes UNKNOWN. With one, seconds and
                // nanoseconds of the moment are kept: a Friday at 09:30:15 becomes the Tuesday at
                // 13:00:15 in the device's zone.
                val extra = data["extra"]
                if (extra == null) {
                    null
                } else {
                    // Three days before the given moment, at 13:00 local time
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(extra.toLong()), ZoneId.systemDefault())
                        .minusDays(3L).withHour(13).withMinute(0).toInstant().toEpochMilli()
                    MessageType.RTDN
                }
            }
            "photo.action.revoked",
            "photo.action.cancelled.grace_hold",
            "photo.action.expired",
            "photo.action.grace",
            "photo.action.cancelled.hold.system",
            "photo.action.hold",
            "photo.action.restarted" -> MessageType.RTDN
            else -> MessageType.RTDN
        }

        val messageType = handledType ?: run {
            val exception = IllegalArgumentException("FCM Message type unknown: " + remoteMessage.data)
            FirebaseCrashlytics.getInstance().recordException(exception)
            MessageType.UNKNOWN
        }
        messageType.toString()
        Logger.logEvent()
    }

    override fun onNewToken(token: String) {
        Logger.logEvent()
        super.onNewToken(token)
    }
}
