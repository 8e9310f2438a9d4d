package tap.photo.boost.restoration.app

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import com.google.common.util.concurrent.Futures
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.ApiSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rtdn.RtdnWorkerEntryPoint
import standin.backend.BackendRule
import tap.photo.boost.restoration.features.media_picker.data.worker.FaceDetectionWorker
import tap.photo.boost.restoration.main_data.data.remote.api.MainService
import tap.photo.boost.restoration.main_data.data.repository.MainRepositoryWorker
import tap.photo.boost.restoration.purchase_rtdn.core.PurchaseRtdnWorker

/** The Application as the manifest starts it: its graph, its network stack and its workers. */
@RunWith(RobolectricTestRunner::class)
class ZenroNoAppTest {
    @get:Rule val backend = BackendRule()
    private val hosts = CopyOnWriteArrayList<String>()
    private val systemProxySelector = ProxySelector.getDefault()

    @Before
    fun setUp() {
        // Every connection of the process asks the proxy selector first: it records the hosts.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = listOf(Proxy.NO_PROXY).also { hosts += uri.host }
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
    }

    @After
    fun tearDown() {
        ProxySelector.setDefault(systemProxySelector)
    }

    @Test
    fun startsAndItsGraphReachesTheBackEndStandInAndMakesTheWorkers() {
        val app = ApplicationProvider.getApplicationContext<Context>() as ZenroNoApp
        shadowOf(Looper.getMainLooper()).idle()
        val component = app.generatedComponent() as AppComponent
        assertSame(component, app.generatedComponent())
        FirebaseCrashlytics.getInstance().log("started")

        // The app's Retrofit for the code's own back-end host lands on the stand-in.
        val main = runBlocking {
            component.retrofit("https://api.backend.example/").create(MainService::class.java).getMainData()
        }
        assertTrue(main.toString(), main is ApiSuccess && !main.data.sections.isNullOrEmpty())

        // WorkManager's configuration makes each of the app's workers with its dependencies.
        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        assertTrue(factory.createWorker(app, MainRepositoryWorker::class.java.name, params) is MainRepositoryWorker)
        assertTrue(factory.createWorker(app, FaceDetectionWorker::class.java.name, params) is FaceDetectionWorker)
        assertTrue(factory.createWorker(app, PurchaseRtdnWorker::class.java.name, params) is PurchaseRtdnWorker)
        assertSame(component, EntryPointAccessors.fromApplication(app, RtdnWorkerEntryPoint::class.java))

        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("127.0.0.1"), hosts.distinct())
    }
}
