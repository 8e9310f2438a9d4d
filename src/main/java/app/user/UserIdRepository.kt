/*
 * Produces a persistent user ID cached in preferences under USER_ID_KEY. getUserId runs on the
 * given dispatcher while holding a mutex, so concurrent calls cannot both miss the cache and store
 * different IDs. On a miss it first tries the advertising ID. If that value fails the check, it
 * falls back to the Firebase installation ID and keeps retrying until a non-empty one arrives.
 */
package app.user

import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineDispatcher as u_2
import globals.AppGlobals
import devconfig.PreferenceStore as CancelSessionStore
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicInteger
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await

class UserIdRepository(
    private val context: Context,
    private val dispatcher: u_2,
    private val userIdPreferences: CancelSessionStore
) {
    /**
     * Keys are attempt-count thresholds. keys.last() depends on mapOf keeping insertion order, so
     * the largest threshold must stay last.
     */
    private val retryDelays = mapOf(0 to 1000L, 5 to 2000L, 10 to 3000L)
    /**
     * This counter is shared across calls and never reset, so later misses keep the longer delays.
     */
    private val attemptCounter = AtomicInteger(0)
    private val lock = Mutex()

    /**
     * A missing id becomes an empty string. Any Throwable is recorded and also becomes an empty
     * string, which getUserId treats as unusable.
     */
    private suspend fun fetchAdvertisingId(): String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
        ""
    }

    private suspend fun resolveUserId(): String {
        val id: String? = FirebaseInstallations.getInstance().id.await()
        AppGlobals.log()
        if (!id.isNullOrEmpty()) {
            return id
        }
        // For example, with 7 attempts the differences are 7, 2 and -3. Filtering keeps keys 0 and
        // 5, and the smallest is key 5, giving 2000 ms. With 12 attempts, the first branch picks
        // 3000 ms.
        val attempts = attemptCounter.getAndIncrement()
        // Use the delay of the highest threshold not above the attempt count
        val delayMillis = if (attempts >= retryDelays.keys.last()) {
            retryDelays[retryDelays.keys.last()]!!
        } else {
            retryDelays.keys
                .associateWith { attempts - it }
                .filterValues { it >= 0 }
                .minBy { it.value }
                .let { retryDelays[it.key]!! }
        }
        AppGlobals.log()
        delay(delayMillis)
        // There is no attempt limit; this only returns once an ID is non-empty.
        return resolveUserId()
    }

    suspend fun getUserId(): String = withContext(dispatcher) {
        // The lock is released in finally, so a throwing fetch cannot leave the mutex held for
        // later callers.
        lock.lock()
        try {
            var cached = userIdPreferences.preferences.getString("USER_ID_KEY", null)
            AppGlobals.log()

            if (cached == null) {
                var adId = fetchAdvertisingId()
                AppGlobals.log()

                if (adId.isEmpty() || adId == "00000000-0000-0000-0000-000000000000") {
                    adId = resolveUserId()
                }
                cached = adId

                // Stored only on a miss, so an ID saved here is returned on every later call
                // without fetching again.
                with(userIdPreferences.preferences.edit()) {
                    putString("USER_ID_KEY", cached)
                    apply()
                }
            }
            cached
        } finally {
            lock.unlock()
        }
    }
}
