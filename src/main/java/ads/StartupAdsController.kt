package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The app's ads start-up as the merged coroutine body 19 runs it: the start-up work on
 * [dispatcher], then each "ads may be requested" answer of [adsState] (true starts the ads SDK).
 */
interface StartupAdsController {
    val dispatcher: CoroutineDispatcher
    val adsState: AdsState

    /** The consent and mediation set-up done before ads start. */
    suspend fun prepare()

    /** Starts the ads SDK for [activity]. */
    fun startAds(activity: Activity)

    interface AdsState {
        val events: Flow<Boolean>
    }
}
