package app.performance

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import avatars.AiAvatarsRepository
import configmap.BuildValues
import configmap.ConfigMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigReader

/** The device's performance class as the app's graph makes it: the first commit's provider, calculator and stored scores. */
@RunWith(AndroidJUnit4::class)
class PerformanceClassProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val preferences = context.getSharedPreferences("performance_prefs", Context.MODE_PRIVATE)

    @After
    fun stop() = scope.cancel()

    private fun config(forced: Int) = RemoteConfigReader(ConfigMap(mapOf(
        "DISABLE_PERFORMANCE_REPORT_KEY" to BuildValues(false, false, false),
        "FORCE_PERFORMANCE_CLASS_KEY" to BuildValues(forced, forced, forced),
    )))

    private fun provider(forced: Int = -1) =
        PerformanceClassProvider(AiAvatarsRepository(context), config(forced), context, Dispatchers.IO, scope)

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewDeviceIsMeasuredOnceAndTheStartSeesTheStoredClass() {
        // Little memory for each app: LOW whatever the cores and clock.
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryClass(64)
        val provider = provider()
        assertEquals(PerformanceClass.UNKNOWN, provider.performanceFlow.value)

        idleUntil { provider.performanceFlow.value != PerformanceClass.UNKNOWN }
        assertEquals(PerformanceClass.LOW.ordinal, preferences.getInt("PERFORMANCE_CLASS_KEY", -1))
        assertEquals(PerformanceClass.LOW, provider.performanceFlow.value)
        assertEquals(PerformanceClass.LOW, provider.getPerformanceClass())

        // A class stored later reaches the start's state; and the next start measures nothing, whatever the memory class.
        preferences.edit().putInt("PERFORMANCE_CLASS_KEY", PerformanceClass.HIGH.ordinal).commit()
        idleUntil { provider.performanceFlow.value == PerformanceClass.HIGH }
        assertEquals(PerformanceClass.HIGH, provider.performanceFlow.value)
        val next = provider()
        idleUntil { false }
        assertEquals(PerformanceClass.HIGH, next.getPerformanceClass())
        assertEquals(PerformanceClass.HIGH.ordinal, preferences.getInt("PERFORMANCE_CLASS_KEY", -1))
    }

    @Test
    fun aClassTheBuildForcesWinsOverTheStoredOne() {
        preferences.edit().putInt("PERFORMANCE_CLASS_KEY", PerformanceClass.LOW.ordinal).commit()
        assertEquals(PerformanceClass.AVERAGE, provider(forced = PerformanceClass.AVERAGE.ordinal).getPerformanceClass())
        assertEquals(PerformanceClass.LOW, provider().getPerformanceClass())
    }

    @Test
    fun theBuildConfigNamesAMissingOrMistypedValue() {
        val reader = RemoteConfigReader(ConfigMap(mapOf(
            "DECLARED_AS_INT" to BuildValues(1, 1, 1),
            "NO_RELEASE_VALUE" to BuildValues(true, true, null),
        )))
        val mistyped = assertThrows(IllegalArgumentException::class.java) { reader.resolveValue<Boolean>(Boolean::class, "DECLARED_AS_INT") }
        assertTrue(mistyped.message!!.contains("DECLARED_AS_INT"))
        val missing = assertThrows(IllegalArgumentException::class.java) { reader.resolveValue<Boolean>(Boolean::class, "NO_RELEASE_VALUE") }
        assertTrue(missing.message!!.contains("RELEASE"))
        assertEquals(1, reader.resolveValue<Int>(Int::class, "DECLARED_AS_INT"))
    }
}
