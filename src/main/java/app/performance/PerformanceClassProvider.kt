package app.performance

import android.content.Context
import android.content.SharedPreferences
import app.ai.flow.SwitchedTask
import ai.avatars.home.FlowAdapter
import app.flow.sharing.observePreference
import app.render.DeferredAction
import avatars.AiAvatarsRepository
import deviceinfo.DevicePerformance
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import performance.PerformanceClass
import remoteconfig.RemoteConfigReader
import java.util.regex.Pattern
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PerformanceClassProvider(
    val performancePreferences: AiAvatarsRepository,
    appConfig: RemoteConfigReader,
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope
) : DevicePerformance {
    /**
     * NONE mode means no locking, so concurrent first reads are not synchronized.
     */
    internal val disableReportFlag =
        lazy(LazyThreadSafetyMode.NONE, DeferredAction(11, appConfig, "DISABLE_PERFORMANCE_REPORT_KEY"))
    internal val forceEnableFlag =
        lazy(LazyThreadSafetyMode.NONE, SwitchedTask(8, appConfig))

    private val performanceClassFlow = FlowAdapter(
        2,
        observePreference(performancePreferences.preferences as SharedPreferences, SwitchedTask(21, this))
    )

    /**
     * Measurement is scheduled only when nothing is stored or forced; it runs in the application
     * scope, so construction does not wait for it.
     */
    init {
        if (getPerformanceClass() == PerformanceClass.UNKNOWN) {
            applicationScope.launch {
                StorePerformanceClassJob(this@PerformanceClassProvider).run()
            }
        }
    }

    /**
     * Finds the first run of digits or minus signs in a line.
     */
    val numberPattern: Pattern = Pattern.compile("[\\-0-9]+")

    // A class index forced by the app config wins over the stored one; -1 means not forced
    fun getPerformanceClass(): PerformanceClass = if ((forceEnableFlag.value as Number).toInt() != -1) {
        // The forced index must lie within PerformanceClass.values(); any other number throws.
        val result = PerformanceClass.values()[(forceEnableFlag.value as Number).toInt()]
        if (!(disableReportFlag.value as Boolean))
            Logger.debug(arrayOf<Any?>())
        result
    } else {
        // This may be UNKNOWN until a measured class has been stored.
        performancePreferences.readPerformanceClass()
    }

    /** The class as the start reads it: the stored (or forced) class, again each time a measured class is stored. */
    val performanceFlow: StateFlow<PerformanceClass> =
        performanceClassFlow.map { it as PerformanceClass }.stateIn(applicationScope, SharingStarted.Eagerly, getPerformanceClass())
}
