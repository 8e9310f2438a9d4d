package app.face.mnn

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import tap.photo.boost.restoration.nativemakeup.Mnn
import kotlin.coroutines.coroutineContext

private const val MNN_FORWARD_CPU = 0
private const val MNN_THREAD_COUNT = 1

internal object ModelLoadRunner {

    internal suspend fun load(owner: MnnFaceDetector) {
        owner.mutex.withLock {
            // A non-zero handle means the net is already loaded. The mutex makes a concurrent
            // caller wait and then return here instead of creating a second net.
            if (owner.netHandle != 0L) return
            try {
                if (!loadEngineLibrary(owner.context)) return

                owner.netHandle = Mnn.nativeCreateNetFromFile(owner.ensureModelFile())
                val baseSession = Mnn.nativeCreateSession(owner.netHandle, MNN_FORWARD_CPU, MNN_THREAD_COUNT, null, null)
                if (baseSession != 0L) {
                    // The input size is read only from the first session and then applies to every
                    // session.
                    owner.readInputSize(baseSession)
                    owner.detectorScope.send(baseSession)
                }
                // The base session is already made, so this creates the remaining sessionCount() -
                // 1. A count of 1 or less creates none.
                repeat(owner.faceDetectionByPerformance.sessionCount() - 1) {
                    val session = Mnn.nativeCreateSession(owner.netHandle, MNN_FORWARD_CPU, MNN_THREAD_COUNT, null, null)
                    if (session != 0L) {
                        owner.detectorScope.send(session)
                    }
                }
            } catch (e: Exception) {
                // Reports the failed engine load to the app log.
                a0.f_2.Y(arrayOf<Any>())
            }
        }
    }

    // Loads the native MNN engine library; false when it cannot be loaded.
    private fun loadEngineLibrary(context: Context): Boolean {
        return try {
            val loader = a1.b_2(22)
            a1.b_2.v("Beginning load of %s...", "mnn_engine")
            loader.u(context, "mnn_engine")
            true
        } catch (e: Exception) {
            false
        }
    }

    internal suspend fun runStages(
        stageOrMutex: qc.n_2,
        target: Job,
        loopIndex: Int,
        stage: Int,
        owner: qc.h_2
    ) {
        while (true) {
            // The loop runs until the resolved step returns something other than true.
            val resolved = if (qc.c_2.`$SwitchMap$qc$n_2`[stageOrMutex.ordinal] == 1 && !target.isActive) stage else loopIndex
            val shouldContinue = if (resolved == Int.MAX_VALUE) {
                o1.d_2.u(qc.e_2(owner, resolved, 0))
            } else {
                a3.l_2.x(coroutineContext).W(qc.e_2(owner, resolved, 1))
            }
            if (shouldContinue != true) return
        }
    }
}
