// Members of Firebase Sessions' classes that MultiTaskSuspendLambda's bodies 3, 4 and 18 reach (the
// library keeps them private), joined to the real classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.background.tasks

import android.content.Context
import android.os.Message
import android.os.Messenger
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.SessionDatastoreImpl
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.settings.SettingsCache

/** The session-id store of this process (the library's Context.dataStore). */
@Suppress("UNCHECKED_CAST")
internal val SessionDatastoreImpl.dataStore: DataStore<Preferences>
    get() {
        val context = SessionDatastoreImpl::class.java.getDeclaredField("context").apply { isAccessible = true }.get(this) as Context
        val companion = SessionDatastoreImpl::class.java.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        val getter = companion.javaClass.getDeclaredMethod("getDataStore", Context::class.java).apply { isAccessible = true }
        return getter.invoke(companion, context) as DataStore<Preferences>
    }

/** The newest message of [messages] with the given code, or null (the client's getLatestByCode). */
internal fun SessionLifecycleClient.Companion.e(client: SessionLifecycleClient, messages: List<*>, code: Int): Message? =
    messages.filterIsInstance<Message>().filter { it.what == code }.maxByOrNull { it.getWhen() }

/** The bound lifecycle service, or null while unbound. */
internal val SessionLifecycleClient.c: Messenger?
    get() = SessionLifecycleClient::class.java.getDeclaredField("service").apply { isAccessible = true }.get(this) as Messenger?

/** Queues [message] until the service is bound. */
internal fun SessionLifecycleClient.F(message: Message) {
    SessionLifecycleClient::class.java.getDeclaredMethod("queueMessage", Message::class.java).apply { isAccessible = true }.invoke(this, message)
}

/** The settings' store. */
@Suppress("UNCHECKED_CAST")
internal val SettingsCache.dataStore: DataStore<Preferences>
    get() = SettingsCache::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.get(this) as DataStore<Preferences>

/** Replaces the cached session configs with those in [preferences]. */
internal fun SettingsCache.updateConfigs(preferences: Preferences) {
    SettingsCache::class.java.getDeclaredMethod("updateSessionConfigs", Preferences::class.java).apply { isAccessible = true }.invoke(this, preferences)
}

/** [updateConfigs] under the name PhotoActionContinuation's caseTen (the settings' edit of one value) calls it. */
internal fun SettingsCache.updateCache(preferences: Preferences) = updateConfigs(preferences)
