/*
 * Runs one of several unrelated background jobs, chosen by an integer id, on a single untyped
 * payload. Each branch of the one `when` in `invoke` casts the payload to the type that job
 * expects. The jobs load images, build the filter list, start native and platform services, edit
 * stored preferences, delete files and score device performance. The receiver argument is never
 * read, and no state is shared between jobs. A payload of the wrong type for its id fails with a
 * cast exception.
 */
package app.camera

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import app.analytics.ProcessingViewModel
import app.bitmap.BrightenViewModel
import app.brighten.BrightenImageViewModel
import app.contrast.edit.ContrastImageViewModel
import app.cropimage.CropViewModel
import performance.Dispatcher
import app.encoding.AbstractEncoder
import app.face.mnn.VisionConfig
import app.integrity.IntegrityTokenProvider
import app.language.LocalizedStrings
import tap.photo.boost.restoration.performance.model.PerformanceScores as PerformanceInfo
import app.zenrono.ImageUtils
import app.settings.SettingsViewModel
import app.startup.BillingChecker
import app.ui.editor.EditorViewModel
import app.ui.util.UiHelpers
import app.util4.ComposeUtils
import app.work.ArgumentsHelper
import boost.BoostManager
import app.work2.PromptDetectionManager
import app.work2.TextClassifierHolder
import billing.BillingClientManager
import cache.CacheCleaner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import app.json2.Types
import config.SessionConfig
import connection.ConnectionListener
import app.filter.FilterModel
import inject.ValueProvider
import logging.Logger
import photo.PhotoMultiHandler
import session.SessionCounter
import startup.StartupTask
import storage.LocalDataSource
import tap.photo.boost.restoration.MainActivity
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.editing_tools.filters.data.model.FilterCategoryJsonModel
import tap.photo.boost.restoration.nativemakeup.MiGan
import text.TextClassificationHelper
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlin.math.max
import kotlin.math.min

/**
 * Suspend task that runs one of several background jobs, selected by [taskId], on [payload].
 */
class TaskSuspendLambda(
    private val taskId: Int,
    private val payload: Any?,
) : suspend (Any?) -> Any? {
    /** The form the lowered callers use: the continuation is not kept. */
    constructor(taskId: Int, payload: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(taskId, payload)

    /**
     * The result is whatever the chosen branch yields (a bitmap, list, set, score, session or
     * `Unit`); any id outside 0..28 falls through to the crop branch at the end.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (taskId) {
        0 -> { (payload as StartupTask).start(); Unit }
        // Reads the "image" URI from the model's arguments and loads it no larger than the
        // resolution provider's maximum; a missing URI throws before any loading starts.
        1 -> ((payload as BrightenViewModel).let { model ->
            val application = ImageUtils.applicationOf(model)
            val imageUri = ArgumentsHelper.getUri(model.arguments, "image")
                ?: throw IllegalArgumentException("ValmerenImageArgumentsViewModel imageUri should not be null")
            ImageUtils.loadImage(application, imageUri, model.resolutionProvider.maxResolution())
        })
        // Builds the filter list with the "original" entry first at intensity 0. If reading
        // "filters.json" fails, the list holds only that entry. Otherwise every filter in every
        // parsed category follows in file order, at intensity 1 for "BW" or "Mono" categories and
        // 0.5 for all others. For example, one "BW" category with two filters gives a list of
        // three.
        2 -> ((payload as BillingChecker).let { checker -> runCatching { (checker.target as Context).assets.open("filters.json").bufferedReader().use { it.readText() } }.getOrNull().let { json -> ArrayList<FilterModel>().apply { add(FilterModel((checker.target as Context).getString(R.string.filters_original), 0f, isOriginal = true)); json?.let { val listType = Types.newParameterizedType(List::class.java, FilterCategoryJsonModel::class.java); (checker.delegate as Moshi).adapter<List<FilterCategoryJsonModel>>(listType).fromJson(it)?.forEach { c -> c.filters.forEach { p -> val i = if (c.category == "BW" || c.category == "Mono") 1f else 0.5f; this.add(FilterModel(p.name, i, null)) } } } } } })
        // Any exception from loading the native library is swallowed, so `UiHelpers.initialize`
        // still runs either way.
        3 -> ((payload as Context).let { ctx -> try { val loader = BillingChecker(22); BillingChecker.log("Beginning load of %s...", "mnn_engine"); loader.loadLibrary(ctx, "mnn_engine") } catch (e: Exception) {}; UiHelpers.initialize(ctx); Unit })
        // Returns every stored row from the data source's dao.
        4 -> ((payload as BillingChecker).target as LocalDataSource).dao.loadAll()
        5 -> Unit
        // Runs the supplied function and discards its result.
        6 -> { (payload as Function0<*>).invoke(); Unit }
        // A blank remote value leaves the current translations untouched.
        7 -> ((payload as LocalizedStrings).let { strings -> strings.remoteConfig.getString("additional_translations").let { tr -> if (tr.isNotBlank()) strings.translations = strings.parseTranslations(tr) }; Unit })
        8 -> { ComposeUtils.logEvent(payload as ProcessingViewModel, AbstractEncoder.simpleEvent("recording_permission_requested")); Unit }
        9 -> ((payload as SettingsViewModel).let { model ->
            val isEnabled = model.collectionPreferences.preferences().getBoolean("mixpanel_collection_enabled", false)
            model.collectionPreferences.preferences().edit().apply { putBoolean("mixpanel_collection_enabled", !isEnabled); apply() }
            model.analytics.logEvent(AbstractEncoder.event("recording_permission_answer", "allowed" to (if (!isEnabled) "yes" else "no")))
            model.analytics.setUserProperty(if (!isEnabled) "yes" else "no", "sessions_recorded")
            Unit
        })
        // Both token keys are removed in one edit. `commit` writes synchronously, so the removal
        // is on disk before the task returns.
        10 -> ((payload as IntegrityTokenProvider).let { provider -> Logger.tree.debug(); provider.tokenStorage.preferences.edit().apply { remove("INTEGRITY_TOKEN_KEY"); remove("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY"); commit() }; Unit })
        11 -> ((payload as VisionConfig).let { config ->
            val context = config.context
            // Returns true at once if already initialized. The model file is copied from assets
            // only when it is missing or empty. The initialize result is stored in
            // `isInitialized`, and any exception prints and returns false without touching the
            // flag.
            if (config.isInitialized) true else try { val f = File(context.filesDir, "migan_inpainter_quant8.mnn"); if (!f.exists() || f.length() == 0L) { context.assets.open("migan_inpainter_quant8.mnn").use { i -> FileOutputStream(f).use { o -> i.copyTo(o) } } }; MiGan.initialize(context, f.absolutePath).also { config.isInitialized = it } } catch (e: Exception) { e.printStackTrace(); false }
        })
        // Recreates the activity; the branch yields `Unit`.
        12 -> ((payload as MainActivity).let { activity ->
            activity.recreate()
        })
        13 -> ((payload as EditorViewModel).let { model ->
            val application = ImageUtils.applicationOf(model)
            val imageUri = ArgumentsHelper.getUri(model.arguments, "image")
                ?: throw IllegalArgumentException("RemoveArgumentsViewModel savedStateHandle is null")
            ImageUtils.loadImage(application, imageUri, model.resolutionProvider.maxResolution())
        })
        // Device performance score built from CPU, RAM and OS version
        14 -> ((payload as Dispatcher).let { dispatcher ->
            val apiLevel = Build.VERSION.SDK_INT
            // Core count drives both the per-core frequency loop and the core score below.
            val cores = Runtime.getRuntime().availableProcessors()
            val activityManager = dispatcher.context.getSystemService("activity") as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Total RAM is converted from bytes to whole megabytes, rounding down.
            val totalRamMb = (memoryInfo.totalMem / (1024 * 1024)).toInt()
            var maxFreqMhz = 0
            var validFreqCores = 0
            for (i in 0 until cores) {
                try {
                    // Each file holds that core's maximum frequency in kHz, so dividing by 1000
                    // gives MHz. Unreadable or missing files are skipped, and a non-numeric line
                    // counts as 0 MHz.
                    RandomAccessFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq", "r").use { reader ->
                        reader.readLine()?.let { s -> maxFreqMhz = max(maxFreqMhz, (s.toIntOrNull() ?: 0) / 1000); validFreqCores++ }
                    }
                } catch (e: Throwable) {}
            }
            // With no readable core, frequency stays 0 and the CPU score below uses the doubled
            // core score instead.
            if (validFreqCores <= 0) maxFreqMhz = 0
            val coreCountScore = when { cores >= 8 -> 10; cores >= 6 -> 8; cores >= 4 -> 5; else -> 2 }
            val freqBonus = when { maxFreqMhz >= 3200 -> 25; maxFreqMhz >= 3000 -> 22; maxFreqMhz >= 2800 -> 18; maxFreqMhz >= 2500 -> 15; maxFreqMhz >= 2200 -> 12; maxFreqMhz >= 2000 -> 8; else -> 0 }
            // For example, 8 cores at 2840 MHz give 10 + 18 = 28, while 8 cores with no frequency
            // data give 10 × 2 = 20.
            val cpuScoreVal = if (maxFreqMhz <= 0) coreCountScore * 2 else coreCountScore + freqBonus
            // For example, 8000 MB of RAM falls in the 7000 band and scores 30.
            val ramScoreVal = when { totalRamMb >= 11000 -> 35; totalRamMb >= 7000 -> 30; totalRamMb >= 5000 -> 25; totalRamMb >= 3800 -> 20; totalRamMb >= 2800 -> 15; totalRamMb >= 1800 -> 10; else -> 5 }
            // Reads the device's first API level through reflection. On failure the exception is
            // logged and recorded, and the string "0" is used.
            val firstApiLevelStr = try { Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java).invoke(null, "ro.product.first_api_level", "0") as String } catch (e: Exception) { Logger.tree.error(); FirebaseCrashlytics.getInstance().recordException(e); "0" }
            // Only a non-numeric string falls back to the current SDK level; "0" parses to 0 and
            // scores 1 below.
            val firstApiLevel = firstApiLevelStr.toIntOrNull() ?: Build.VERSION.SDK_INT
            val firstApiScore = when { firstApiLevel >= 35 -> 15; firstApiLevel >= 34 -> 14; firstApiLevel >= 33 -> 13; firstApiLevel >= 31 -> 11; firstApiLevel >= 30 -> 9; firstApiLevel >= 29 -> 7; firstApiLevel >= 28 -> 5; firstApiLevel >= 26 -> 2; else -> 1 }
            val versionScore = when { apiLevel >= 36 -> 15; apiLevel >= 35 -> 18; apiLevel >= 34 -> 16; apiLevel >= 33 -> 14; apiLevel >= 31 -> 12; apiLevel >= 30 -> 10; apiLevel >= 29 -> 6; else -> 4 }
            // For example, API 34 (16) on a device first shipped with 33 (13) gives 29.
            val osScoreValue = versionScore + firstApiScore
            cpuScoreVal.let { cs -> ramScoreVal.let { ms -> osScoreValue.let { os -> 
                val rawScore = cs + ms + os
                // The 10-point penalty applies only to devices with at most 4 cores, a known
                // frequency up to 2000 MHz and under 3800 MB of RAM.
                val penalty = cores <= 4 && maxFreqMhz in 1..2000 && totalRamMb < 3800
                val finalScore = if (penalty) rawScore - 10 else rawScore
                // Each part is shown as a percentage of its divisor, and the total is clamped to
                // 0..100. For example, 28, 30 and 29 give 80, 85 and 96, with a total of 87.
                val info = PerformanceInfo((cs.toFloat() / 35 * 100).toInt(), (ms.toFloat() / 35 * 100).toInt(), (os.toFloat() / 30 * 100).toInt(), max(0, min(100, finalScore)))
                Logger.tree.debug()
                Logger.tree.debug()
                Logger.tree.debug()
                Logger.tree.debug()
                Logger.tree.debug()
                Logger.tree.debug()
                info
            } } }
        })
        15 -> ((payload as SessionCounter).let { tracker ->
            val counter = tracker.settings.storage.preferences
            // A missing count starts at 0, so the first session stores 1; `apply` writes
            // asynchronously.
            val count = counter.getLong("session_count", 0L)
            counter.edit().apply { putLong("session_count", count + 1L); apply() }
            Unit
        })
        16 -> Unit
        17 -> { (payload as PromptDetectionManager).analyticsTracker.analytics.logEvent(AbstractEncoder.event("video_generation_busy_dialog")); Unit }
        18 -> ((payload as TextClassificationHelper).let { helper ->
            val context = helper.context
            val manager = context.getSystemService(TextClassificationManager::class.java)!!
            // Widget type ordinal 0 maps to "edittext" and 1 to "textview"; any other ordinal
            // throws.
            val javaType = when (helper.widgetType.ordinal) { 0 -> "edittext"; 1 -> "textview"; else -> throw NoWhenBranchMatchedException() }
            val session = manager.createTextClassificationSession(
                TextClassificationContext.Builder(context.packageName, javaType).build()
            )
            // The new session is stored on the helper and also returned.
            helper.session = session
            session
        })
        19 -> ((payload as BrightenImageViewModel).let { model ->
            val application = ImageUtils.applicationOf(model)
            val imageUri = ArgumentsHelper.getUri(model.arguments, "image")
                ?: throw IllegalArgumentException("BrightenImageArgumentsViewModel imageUri should not be null")
            ImageUtils.loadImage(application, imageUri, model.resolutionProvider.maxResolution())
        })
        20 -> Unit
        // Deletes each listed path; a failed delete is ignored.
        21 -> { (payload as Set<String>).forEach { File(it).delete() }; Unit }
        // Collects the paths of the files under the directory
        22 -> ((payload as PhotoMultiHandler).let { handler -> val sessionsDir = (handler.directoryProvider as ValueProvider<*>).get() as File; if (!sessionsDir.exists()) emptySet<String>() else sessionsDir.walkTopDown().filter { it.isFile }.map { it.absolutePath }.toSet() })
        // Deletes the provided directory itself along with everything under it.
        23 -> { (((payload as CacheCleaner).directoryProvider as ValueProvider<*>).get() as File).deleteRecursively(); Unit }
        // The listener is built around the same manager, so connection callbacks reach it.
        24 -> { (payload as BillingClientManager).let { manager -> manager.client().startConnection(ConnectionListener(manager)) }; Unit }
        25 -> ((payload as ContrastImageViewModel).let { model ->
            val application = ImageUtils.applicationOf(model)
            val imageUri = ArgumentsHelper.getUri(model.arguments, "image")
                ?: throw IllegalArgumentException("ContrastImageArgumentsViewModel imageUri is null")
            ImageUtils.loadImage(application, imageUri, model.resolutionProvider.maxResolution())
        })
        26 -> { (payload as TextClassifierHolder).reset(); Unit }
        // Publishes the stored balance, or 0 when none has been saved.
        27 -> { (payload as BoostManager).let { manager -> manager.balance.value = manager.storage.preferences.getInt("BOOST_BALANCE", 0) }; Unit }
        28 -> { (payload as SessionConfig).refresh(); Unit }
        else -> (payload as CropViewModel).let { model ->
            val application = ImageUtils.applicationOf(model)
            // Unlike the other image branches, this one reads the "afterImage" argument key.
            val imageUri = ArgumentsHelper.getUri(model.arguments, "afterImage")
                ?: throw IllegalArgumentException("CropImageArgumentsViewModel afterImageUri is null")
            ImageUtils.loadImage(application, imageUri, model.resolutionProvider.maxResolution())
        }
    }
}
