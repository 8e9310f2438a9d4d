package app.avatars.jobs

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.language.LocalizedStrings
import app.remoteconfig.RemoteConfig
import com.google.common.util.concurrent.Futures
import com.google.firebase.messaging.w_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import devconfig.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiError
import network.ApiException
import network.ApiSuccess
import network.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.StringListPreference
import provider.RemoteConfigProvider
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.main_data.data.remote.api.MainService
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import tap.photo.boost.restoration.main_data.data.repository.MainRepositoryWorker
import tap.photo.boost.restoration.main_data.data.repository.MainRepositoryWorkerFactory
import user.UserGenderProvider
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("main_repository_test", Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder().build()
    private val database = Room.inMemoryDatabaseBuilder(context, MainDatabase::class.java).build()
    private val requestedUrls = ArrayList<String>()
    private var response: LoadState<MainDataDto> = ApiError(500, "unset")

    private val service = object : MainService {
        override suspend fun getMainData(): LoadState<MainDataDto> = response

        override suspend fun getMainData(url: String): LoadState<MainDataDto> {
            requestedUrls += url
            return response
        }
    }

    private val repository = run {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        MainRepository(
            service, w_2(prefs, 9), database,
            database.homeSectionDao(), database.presetThemeDao(), database.presetDao(),
            Dispatchers.IO, database.savedContentDao(), context, UserGenderProvider(prefs),
            LocalizedStrings(context, RemoteConfig(remoteConfig), moshi, GlobalScope, Dispatchers.IO),
            StringListPreference(RemoteConfigProvider(remoteConfig), prefs, "gpt_image_model", listOf("variant_a", "default"), "default", null),
            PreferenceStore(prefs, 5), moshi
        )
    }

    @After
    fun close() = database.close()

    private fun content(json: String) = ApiSuccess(moshi.adapter(MainDataDto::class.java).fromJson(json)!!)

    private fun runWorker(): ListenableWorker.Result = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), MainRepositoryWorkerFactory(repository),
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        val worker = MainRepositoryWorkerFactory(repository)
            .createWorker(context, MainRepositoryWorker::class.java.name, params) as MainRepositoryWorker
        worker.doWork()
    }

    private fun storedSections() = runBlocking { database.homeSectionDao().observeHomeSections().first() }

    @Test
    fun workerStoresTheHomeContentFromTheBackEnd() {
        response = content(
            """{"last_updated_timestamp":100,"sections":[
              {"tool":"enhance","title":"Enhance","ui_type":"tool_card","event_name":"home_enhance","boost":5},
              {"tool":"ai_avatars","title":"Avatars","model":"m1","ui_type":"carousel","themes":[
                {"title":"Winter","items":[{"name":"Snow","image":"snow.jpg","gender":"female","prompt_id":"p1"},
                                           {"name":"Ski","prompt_id":"p2","model":"m2"}]},
                {"title":"Summer","items":[{"name":"Beach","image":"beach.jpg","prompt_id":"p3"}]}]}]}"""
        )

        assertEquals(ListenableWorker.Result.success(), runWorker())

        val sections = storedSections()
        assertEquals(listOf("enhance", "ai_avatars"), sections.map { it.section.tool })
        assertEquals("Enhance", sections[0].section.title)
        assertEquals("home_enhance", sections[0].section.analyticsName)
        assertEquals(5, sections[0].section.boostCost)
        // Several themes: the section's title moves onto its themes; no boost means the default cost.
        assertNull(sections[1].section.title)
        assertEquals(20, sections[1].section.boostCost)
        val winter = sections[1].themes.single { it.theme.title == "Winter" }
        assertEquals("m1", winter.theme.model)
        assertEquals(listOf("Snow" to "m1", "Ski" to "m2"), winter.presets.map { it.name to it.model })
        assertEquals("", winter.presets.single { it.name == "Ski" }.imageFileName)
        assertEquals(100L, prefs.getLong("main_data_last_updated_timestamp", 0))
        assertEquals(requestedUrls.single(), prefs.getString("main_data_last_used_url_variant", null))
    }

    @Test
    fun storedContentIsReplacedOnlyByNewerContent() = runBlocking {
        response = content("""{"last_updated_timestamp":100,"sections":[{"tool":"enhance","ui_type":"tool_card"}]}""")
        assertTrue(repository.fetchMainData(true).isSuccess)

        response = content("""{"last_updated_timestamp":100,"sections":[{"tool":"colorize","ui_type":"tool_card"}]}""")
        assertTrue(repository.fetchMainData(true).isSuccess)
        assertEquals(listOf("enhance"), storedSections().map { it.section.tool })

        response = content("""{"last_updated_timestamp":101,"sections":[{"tool":"colorize","ui_type":"tool_card"}]}""")
        assertTrue(repository.fetchMainData(true).isSuccess)
        assertEquals(listOf("colorize"), storedSections().map { it.section.tool })
    }

    @Test
    fun contentUrlFollowsTheRemoteVariantAndTheMockSetting() = runBlocking {
        response = content("""{"last_updated_timestamp":7,"sections":[{"tool":"enhance","ui_type":"tool_card"}]}""")
        FirebaseRemoteConfig.getInstance().setActiveValue("gpt_image_model", "variant_a")
        try {
            repository.fetchMainData(true)
            assertEquals("https://content.example/cdn/v3/main.json", requestedUrls.last())

            // The mock setting loads its own address and leaves the stored timestamp alone.
            prefs.edit().putBoolean("DEV_CONFIG_MOCK_MAIN_JSON", true)
                .putString("DEV_CONFIG_MOCK_MAIN_JSON_URL", "http://127.0.0.1/mine.json").apply()
            prefs.edit().remove("main_data_last_updated_timestamp").apply()
            assertTrue(repository.fetchMainData(true).isSuccess)
            assertEquals("http://127.0.0.1/mine.json", requestedUrls.last())
            assertEquals(listOf("enhance"), storedSections().map { it.section.tool })
            assertEquals(0L, prefs.getLong("main_data_last_updated_timestamp", 0))
        } finally {
            FirebaseRemoteConfig.getInstance().setActiveValue("gpt_image_model", "")
        }
    }

    @Test
    fun errorsRetryOnlyWhenTheServerAnswered() {
        // Content fetched from another URL variant is dropped before the new fetch.
        response = content("""{"last_updated_timestamp":100,"sections":[{"tool":"enhance","ui_type":"tool_card"}]}""")
        runBlocking { repository.fetchMainData(true) }
        prefs.edit().putString("main_data_last_used_url_variant", "https://elsewhere.example/main.json").apply()

        response = ApiError(503, "busy")
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        assertEquals(emptyList<Any>(), storedSections())
        assertEquals(0L, prefs.getLong("main_data_last_updated_timestamp", 0))

        response = ApiException(IllegalStateException("bad body"))
        assertEquals(ListenableWorker.Result.failure(), runWorker())

        val failure = runBlocking { repository.fetchMainData(true) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        response = ApiError(404, "gone")
        assertTrue(runBlocking { repository.fetchMainData(true) }.exceptionOrNull() is IOException)
    }
}
