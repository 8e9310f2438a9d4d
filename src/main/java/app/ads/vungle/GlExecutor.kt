/*
 * One class with three constructors, selected by kind, that fill separate groups of fields. Kind 0
 * holds a camera handle, a future, a TaskState and a completer that DispatchRunnable kind 0
 * resolves. Kind 1 wraps an ExecutorService for GL tasks, and kind 2 stores file attributes for
 * toString. For kind 1, lock guards released and pendingTasks, and reportError, drainAndWait and
 * releaseResources all set released. After that, queueTask calls and submitTask calls with
 * checkReleased are dropped. Nullable fields are cast with as, so calling kind 1 methods on
 * another kind throws.
 */
package app.ads.vungle

import camera.CameraHandle
import checks.Preconditions
import com.google.firebase.messaging.r_2
import concurrency.FutureHandle
import effects.CountDownTask
import effects.CurrentThreadCallable
import effects.ErrorCallback
import effects.GlTask
import effects.ReleaseTask
import effects.TriggerTask
import frames.FrameProcessingException
import futures.Completer
import playback.TaskCallable
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class GlExecutor {

    val kind: Int
    val lock: Any = Any()

    // --- Task executor (kind 1) ---
    var executor: ExecutorService? = null
    var shutdownOnRelease: Boolean = false
    var errorCallback: ErrorCallback? = null
    var pendingTasks: ArrayDeque<GlTask>? = null

    // --- Shared ---
    var released: Boolean = false

    // --- Thread of the task executor (kind 1) ---
    var threadFuture: Future<Thread>? = null

    // --- Camera handle (kind 0) ---
    var cameraHandle: CameraHandle? = null
    var handleFuture: FutureHandle? = null
    var state: TaskState? = null
    var completer: Completer<Void?>? = null

    // --- File metadata (kind 2) ---
    var fileIsRegular: Boolean = false
    var fileIsDirectory: Boolean = false
    var byteCount: Long? = null
    var createdAt: Long? = null
    var lastModifiedAt: Long? = null
    var lastAccessedAt: Long? = null
    var extras: Map<String, Any>? = null

    constructor(handle: CameraHandle, future: FutureHandle) {
        kind = 0
        shutdownOnRelease = false
        released = false
        state = TaskState(2)
        cameraHandle = handle
        handleFuture = future
    }

    constructor(executor: ExecutorService, errorCallback: ErrorCallback) {
        kind = 1
        this.executor = executor
        // A task is submitted at once to obtain a Thread; isOnGlThread waits up to 500 ms for it
        // on each call.
        this.threadFuture = executor.submit(CurrentThreadCallable())
        // Kind 1 owns its executor, so releaseResources shuts it down.
        this.shutdownOnRelease = true
        this.errorCallback = errorCallback
        this.pendingTasks = ArrayDeque()
    }

    constructor(
        fileIsRegular: Boolean,
        isDirectory: Boolean,
        len: Long?,
        createdTimeMillis: Long?,
        lastModifiedTimeMillis: Long?,
        lastAccessTimeMillis: Long?,
    ) {
        kind = 2
        this.fileIsRegular = fileIsRegular
        fileIsDirectory = isDirectory
        byteCount = len
        createdAt = createdTimeMillis
        lastModifiedAt = lastModifiedTimeMillis
        lastAccessedAt = lastAccessTimeMillis
        extras = emptyMap()
    }

    // ---------------------------------------------------------------------------
    // Task executor operations
    // ---------------------------------------------------------------------------

    @Throws(InterruptedException::class)
    fun runBlocking(task: GlTask) {
        // On the GL thread the task runs inline, because submitting and waiting from that same
        // thread would only end at the timeout. Elsewhere, the caller waits at most 500 ms.
        // Timeout, execution and runtime failures go to reportError, which releases the executor.
        // InterruptedException propagates. A timed-out task is not cancelled and may still run
        // later.
        if (isOnGlThread()) {
            try {
                task.run()
            } catch (e: Exception) {
                reportError(e)
            }
        } else {
            try {
                val future: Future<*> = (executor as ExecutorService).submit(
                    TaskCallable(28, this, task)
                )
                future.get(500L, TimeUnit.MILLISECONDS)
            } catch (e: RuntimeException) {
                reportError(e)
            } catch (e: ExecutionException) {
                reportError(e)
            } catch (e: TimeoutException) {
                reportError(e)
            }
        }
    }

    fun submitTask(task: GlTask, checkReleased: Boolean) {
        var rejectedExecution: RejectedExecutionException? = null
        // The released check and the submit share the lock, so a release cannot slip between them.
        // Tasks submitted with checkReleased false still go through after release. A rejection is
        // reported only after the lock is dropped.
        synchronized(lock) {
            if (checkReleased && released) return
            try {
                (executor as ExecutorService).submit(
                    r_2(this, checkReleased, task, 1)
                )
            } catch (e: RejectedExecutionException) {
                rejectedExecution = e
            }
        }
        val e = rejectedExecution
        if (e != null) {
            reportError(e)
        }
    }

    fun queueTask(task: GlTask) {
        synchronized(lock) {
            // Only the TriggerTask is submitted, never the task itself. If release happens after
            // the add, the trigger is dropped and drainAndWait or releaseResources clear the
            // queue.
            if (released) return
            (pendingTasks as ArrayDeque<GlTask>).add(task)
        }
        submitTask(TriggerTask(), true)
    }

    @Throws(InterruptedException::class)
    fun isOnGlThread(): Boolean {
        // Interruption is rethrown. Any other failure, including the 500 ms timeout, is reported
        // (which releases the executor) and treated as not being on the thread.
        val candidate = try {
            (threadFuture as Future<Thread>).get(500L, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            throw e
        } catch (e: Exception) {
            reportError(e)
            return false
        }
        return Thread.currentThread() == candidate
    }

    fun assertOnGlThread() {
        try {
            Preconditions.checkState(isOnGlThread())
        } catch (e: InterruptedException) {
            // Restores the interrupt flag before reporting, so callers still see it. A failed
            // checkState is not caught here.
            Thread.currentThread().interrupt()
            reportError(e)
        }
    }

    fun reportError(t: Exception) {
        synchronized(lock) {
            // Only the first error since construction reaches errorCallback. Any error after a
            // release, including drainAndWait, is silently dropped.
            if (released) return
            released = true
        }
        val listener = errorCallback as ErrorCallback
        listener.delegate.onError(FrameProcessingException.from(-9223372036854775807L, t))
    }

    @Throws(InterruptedException::class)
    fun drainAndWait() {
        // Marks the executor released and drops queued tasks. The CountDownTask is submitted
        // unchecked so it still runs. await has no timeout, so it blocks until the latch is
        // counted down.
        synchronized(lock) {
            released = true
            (pendingTasks as ArrayDeque<GlTask>).clear()
        }
        val latch = CountDownLatch(1)
        (executor as ExecutorService).submit(
            r_2(this, false, CountDownTask(5, this, latch), 1)
        )
        latch.await()
    }

    @Throws(InterruptedException::class)
    fun releaseResources(task: ReleaseTask) {
        // Must be called off the GL thread, since it then waits for that executor to terminate.
        Preconditions.checkState(!isOnGlThread())
        synchronized(lock) {
            released = true
            (pendingTasks as ArrayDeque<GlTask>).clear()
        }
        (executor as ExecutorService).submit(r_2(this, false, task, 1))
        if (shutdownOnRelease) {
            (executor as ExecutorService).shutdown()
            val ok = (executor as ExecutorService)
                .awaitTermination(500L, TimeUnit.MILLISECONDS)
            if (!ok) {
                val listener = errorCallback as ErrorCallback
                // Reported directly rather than through reportError, because released is already
                // true and reportError would drop it.
                listener.delegate.onError(
                    FrameProcessingException(
                        "Release timed out. OpenGL resources may not be cleaned up properly."
                    )
                )
            }
        }
    }

    // ---------------------------------------------------------------------------
    // File metadata
    // ---------------------------------------------------------------------------

    override fun toString(): String {
        // Only kind 2 fills the file fields; other kinds use the default Object text.
        if (kind != 2) return super.toString()
        // Absent attributes are left out. A regular file with only byteCount 10 gives
        // FileMetadata(isRegularFile, byteCount=10). Extras appear only when non-empty, and the
        // kind 2 constructor sets them empty.
        return buildList {
            if (fileIsRegular) add("isRegularFile")
            if (fileIsDirectory) add("isDirectory")
            byteCount?.let { add("byteCount=$it") }
            createdAt?.let { add("createdAt=$it") }
            lastModifiedAt?.let { add("lastModifiedAt=$it") }
            lastAccessedAt?.let { add("lastAccessedAt=$it") }
            if (extras!!.isNotEmpty()) add("extras=$extras")
        }.joinToString(", ", "FileMetadata(", ")")
    }
}
