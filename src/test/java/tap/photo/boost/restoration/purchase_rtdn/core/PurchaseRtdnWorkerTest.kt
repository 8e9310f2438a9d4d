package tap.photo.boost.restoration.purchase_rtdn.core

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.DefaultWorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import identifiers.PurchaseIdentifiers
import identifiers.SendFailure
import identifiers.SendOutcome
import identifiers.SendSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reporting.ErrorReporter
import rtdn.IdentifierCollector
import rtdn.IdentifierMappingRepository
import rtdn.RtdnSender
import rtdn.RtdnWorkerEntryPoint
import java.util.UUID
import java.util.concurrent.Executors

class FakeSender(var outcome: SendOutcome) : RtdnSender {
    override val id = "backend"
    val sent = ArrayList<PurchaseIdentifiers>()
    override suspend fun send(purchaseToken: String, productId: String, ids: PurchaseIdentifiers): SendOutcome {
        sent.add(ids)
        return outcome
    }
}

class RtdnTestApp : Application(), GeneratedComponentManager<Any> {
    val sender = FakeSender(SendSuccess)
    private val entryPoint by lazy {
        object : RtdnWorkerEntryPoint, GeneratedComponent {
            val repository = IdentifierMappingRepository(getSharedPreferences("rtdn_test", Context.MODE_PRIVATE))
            val collector = IdentifierCollector(this@RtdnTestApp, { "af-1" }, Dispatchers.Unconfined)
            override fun senders() = listOf<RtdnSender>(sender)
            override fun identifierRepository() = repository
            override fun identifierCollector() = collector
            override fun errorReporter() = ErrorReporter()
        }
    }

    override fun generatedComponent(): Any = entryPoint
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RtdnTestApp::class)
class PurchaseRtdnWorkerTest {
    private val app: RtdnTestApp = ApplicationProvider.getApplicationContext()

    private fun run(vararg input: Pair<String, String>): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), DefaultWorkerFactory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return runBlocking { PurchaseRtdnWorker(app, params).doWork() }
    }

    @Test
    fun uploadsOnceThenRetriesOnlyWhileIncomplete() {
        assertEquals(ListenableWorker.Result.failure(), run("purchase_token" to "tok"))
        val purchase = arrayOf("purchase_token" to "tok", "product_id" to "lite_weekly")
        assertEquals(ListenableWorker.Result.success(), run(*purchase))
        assertEquals(1, app.sender.sent.size)
        // Only the attribution id is known here. Nothing new since the stored upload: no second
        // send, and a retry while the set is incomplete.
        assertEquals(ListenableWorker.Result.retry(), run(*purchase))
        assertEquals(1, app.sender.sent.size)
    }

    @Test
    fun failedSendAsksForRetry() {
        app.sender.outcome = SendFailure(IllegalStateException("refused"))
        assertEquals(ListenableWorker.Result.retry(), run("purchase_token" to "t2", "product_id" to "lite_yearly"))
        assertEquals(1, app.sender.sent.size)
    }
}
