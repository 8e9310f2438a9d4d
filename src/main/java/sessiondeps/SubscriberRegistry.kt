@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sessiondeps

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import subscribers.SubscriberEntry

/** The SDKs registered with Firebase Sessions, read from the library's own registry. */
object SubscriberRegistry {
    /** Suspends until every declared dependency has registered, as the library does. */
    @JvmStatic
    suspend fun getRegisteredSubscribers(): Map<SessionSubscriber.Name, SubscriberEntry> =
        FirebaseSessionsDependencies.getRegisteredSubscribers().mapValues { SubscriberEntry(it.value) }
}
