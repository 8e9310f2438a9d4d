/*
 * Holds the dependencies for main data and presets and runs its suspend work on the injected
 * dispatcher. It exposes them as internal properties to FetchMainDataCoroutine and the block
 * classes. Most entry points either wrap a lambda in withContext(dispatcher) or pass a block
 * object to withContext as the coroutine body. fetchMainData drives the network, asset and cache
 * choice, and enqueueMainRepositoryWorker schedules a network-bound retry under a single unique
 * name. The preset helpers combine a stored preset with its home section's settings to build the
 * screen model.
 */
package app.avatars.jobs

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.w_2
import com.squareup.moshi.Moshi
import dao.SavedContentDao as ParamHolder
import dao.PresetThemeDao as PresetLoader
import dao.HomeSectionDao as PresetThemeLoader
import dao.PresetDao as PresetThemeStore
import devconfig.PreferenceStore
import flows.RepositoryMappedFlow
import prefs.StringListPreference
import jobs.RepositoryLongJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import loaders.UrlLoadBlock
import logging.LoggerHolder
import logging.AppLogger as ResultDispatcher
import model.ContentCategory
import model.ContentEntry
import model.ContentGroup
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.main_data.data.remote.api.MainService
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import tap.photo.boost.restoration.main_data.data.repository.MainRepositoryWorker
import tasks.RepositoryIdBlock
import app.language.LocalizedStrings
import app.preload.toUiModel
import user.UserGenderProvider

class MainRepository(
    internal val mainService: MainService,
    internal val mainDataPreferences: w_2,
    internal val mainDatabase: MainDatabase,
    internal val homeSectionDao: PresetThemeLoader,
    internal val presetThemeDao: PresetLoader,
    internal val presetDao: PresetThemeStore,
    internal val dispatcher: CoroutineDispatcher,
    internal val savedContentDao: ParamHolder,
    internal val applicationContext: Context,
    internal val userGenderProvider: UserGenderProvider,
    internal val translationsRemoteValueProvider: LocalizedStrings,
    internal val gptImageModelRemoteValue: StringListPreference,
    internal val devConfig: PreferenceStore,
    internal val moshi: Moshi
) {
    /** [translationsRemoteValueProvider] under the name app.coroutines.DispatchingCollector (kind 18) reads. */
    val translations: LocalizedStrings get() = translationsRemoteValueProvider

    /**
     * Called from FetchMainDataCoroutine after an ApiException when retries are allowed. The
     * CONNECTED constraint makes the worker wait until a network is available.
     */
    internal suspend fun enqueueMainRepositoryWorker() {
        LoggerHolder.logger.setThreadTag("MainRepository")
        ResultDispatcher.logError()
        val workManager = WorkManager.getInstance(applicationContext)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(MainRepositoryWorker::class.java)
            .setConstraints(constraints)
            .build()
        val workName = "MainRepositoryWorker"
        // firstOrNull suspends until the flow emits once and takes that current list of work
        // infos; the list is used only for logging.
        val existing = workManager.getWorkInfosForUniqueWorkFlow(workName).firstOrNull()
        LoggerHolder.logger.setThreadTag("MainRepository")
        existing?.size
        ResultDispatcher.logWarn()
        if (existing != null) {
            LoggerHolder.logger.setThreadTag("MainRepository")
            existing.map { it.state }.toString()
            ResultDispatcher.logWarn()
        }
        // With KEEP, a request is dropped when unique work under this name is already pending or
        // running, so repeated failures leave at most one retry queued.
        val policy = ExistingWorkPolicy.KEEP
        workManager.enqueueUniqueWork(workName, policy, request)
        LoggerHolder.logger.setThreadTag("MainRepository")
        policy.toString()
        request.id.toString()
        ResultDispatcher.logWarn()
    }

    /**
     * flowOn makes the DAO flow and the mapping upstream of it run on the dispatcher, whatever
     * context the collector uses.
     */
    fun observeHomeData() =
        RepositoryMappedFlow(11, homeSectionDao.observeHomeSections(), this).flowOn(dispatcher)

    /**
     * requireFresh is passed as noRetry, so fetchMainData(true) never enqueues the retry worker on
     * failure.
     */
    suspend fun fetchMainData(requireFresh: Boolean): Result<MainDataDto> =
        withContext(dispatcher) { FetchMainDataCoroutine(this@MainRepository, requireFresh).run(this) }

    /**
     * Used only by the mock-URL path of FetchMainDataCoroutine.
     */
    internal suspend fun loadFromUrl(url: String): Result<MainDataDto> =
        withContext(dispatcher, UrlLoadBlock(this, url, null, 21))

    /**
     * Each of these wrappers passes a block object to withContext as its body, so the caller
     * suspends until the block has finished on the dispatcher.
     */
    suspend fun runTimestampTask(timestamp: Long) =
        withContext(dispatcher, RepositoryIdBlock(this, timestamp, null, 6))

    suspend fun runSectionTask(sectionId: Long) =
        withContext(dispatcher, RepositoryIdBlock(this, sectionId, null, 7))

    suspend fun runTimestampJob(timestamp: Long) =
        withContext(dispatcher, RepositoryLongJob(this, timestamp, null, 6))

    suspend fun runItemTask(item: ContentEntry) =
        withContext(dispatcher, ContentEntryBlock(this, item, null, 0))

    companion object {
        // Keeps items without a category or with the given one; null when nothing is left
        @JvmStatic
        fun filterByCategory(group: ContentGroup, category: ContentCategory): ContentGroup? {
            // Example: items with categories null, A and B filtered by A leave null and A; a group
            // whose items are all B yields null.
            val items = group.items.filter { it.category == null || it.category == category }
            return if (items.isNotEmpty()) group.copy(items = items) else null
        }
    }

    /** The stored preset with this id, or null. */
    suspend fun getPreset(id: Long) = withContext(dispatcher) { presetDao.queryPresetByRowId(id) }

    /** The settings (the home section's: face crop, boost cost) of the preset with this id, or null. */
    suspend fun getPresetSettings(id: Long) = withContext(dispatcher) { presetDao.querySectionOfPreset(id) }

    /** [getPresetSettings] under the name app.avatars.jobs.AvatarSuspendWorker (kind 10) calls. */
    suspend fun purgeNewerThan(id: Long) = getPresetSettings(id)

    /** The stored preset with this id as the screens list it (its section's model and cost where it has none), or null. */
    suspend fun purgeOlderThan(id: Long): ui.model.PresetUiModel? {
        // A missing preset returns null before the section is queried. The two lookups each switch
        // to the dispatcher separately, so they are not one transaction.
        val preset = getPreset(id) ?: return null
        val section = getPresetSettings(id)
        return if (section != null) {
            preset.toUiModel(section)
        } else {
            // Without a section, the name fills both name slots. Gender is the first entry whose
            // value equals the stored one, or null if none matches, and a null boostCost becomes
            // 0.
            ui.model.PresetUiModel(
                preset.id, preset.themeId, preset.name, preset.name, preset.imageFileName, preset.image2FileName,
                preset.videoFileName, presets.Gender.entries.firstOrNull { it.value == preset.gender }, preset.model,
                preset.boostCost ?: 0, preset.promptId,
            )
        }
    }
}
