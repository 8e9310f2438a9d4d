/*
 * Runs one of many unrelated small jobs picked by the integer kind, with payload and target
 * holding that job's two operands, cast to whatever type the chosen branch expects. The jobs cover
 * draining serial and limited-parallelism task queues, GPU filter and texture setup, media player
 * handler messages, billing timeout and listener callbacks, work-constraint tracking, delivering
 * future results and showing an overflow popup. The constructors store the three fields, and run()
 * switches on kind. Kinds 14 and 27 hand off to queue-draining helpers that reuse payload to hold
 * the task currently running. toString() switches on kind in the same way to describe the queue or
 * listener being served.
 */
package app.worker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.opengl.GLES20
import android.os.StrictMode
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import app.actionbar.OverflowPopup
import app.actionbar.OverflowPresenter
import app.ads.vungle.ResultDispatcher
import app.attrs.AttributeUtils
import app.billing.BillingClient
import app.billing.BillingResult
import app.billing.BillingResults
import app.billing.ForwardingConsumer
import app.billing.ProductDetailsQueryResult
import app.billing.ProductDetailsResponseListener
import app.billing.PurchasesResponseListener
import app.billing.PurchasesUpdatedListener
import app.continuation.ContinuationSupport
import app.coroutines.CoroutineLauncher
import app.coroutines.DispatcherBase
import app.coroutines.Subscription
import app.dispatch.ClientHolder
import app.dispatchers.DispatchSafety
import app.dispatchers.LimitedTaskDispatcher
import app.encoding.AbstractEncoder
import app.fonts.BaseDomainConfig
import app.futures.FutureListener
import app.futures.ObservableFuture
import app.futureutil.FutureValues
import app.gpu.ImageRenderer
import app.gpufilter.ImageFilter
import app.gpufilter.TwoInputFilter
import app.gpuutil.TextureUtils
import app.imageexec.ExecutorThreadFactory
import app.netcallback.ConnectivityCallback
import app.netmonitor.NetworkMonitor
import app.outcome.Dispatchers
import app.player.MediaPlayerProxy
import app.preview.ImagePreviewViewModel
import app.resolution.ResolutionProvider
import app.sequential.OrderedExecutor
import app.support.ClassReferences
import app.tasks.SuspendedTask
import app.ui.util2.MiscUtils
import app.util4.ConnectivityReceiver
import app.workconstraints.ConstraintListeners
import app.workcore.Constraints
import app.workcore.WorkLogger
import app.workdb.WorkSpec
import app.workdelay.DelayedWorkTracker
import app.workexec.SerialTaskExecutor
import app.workforeground.ForegroundDispatcher
import app.worktask.WorkTaskExecutor
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level

class TaskWorker : Runnable
{
    // Selects the branch in run() and toString(). Each kind fixes what payload and target must
    // hold, and a mismatch fails with ClassCastException at the cast.
    val kind: Int
    // Mutable because the queue-draining paths store the task they are running here and replace or
    // clear it as they go. toString() for kind 14 reads it to report that task.
    var payload: Any?
    val target: Any?

    constructor(kind: Int, payload: Any?, target: Any?)
    {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    // Reorders its arguments for the primary constructor; the Boolean does not reach any field.
    constructor(target: Any?, payload: Any?, unused: Boolean, kind: Int) : this(kind, payload, target)

    // Kind 14 worker for an OrderedExecutor. It starts with no current task, so toString() reports
    // the queue state until a task is taken.
    constructor(target: OrderedExecutor) : this(14, null, target)

    // Kind 22 worker that keeps a swipe-dismiss settle going on the given view.
    constructor(target: SwipeDismissBehavior<*>, payload: View, unused: Boolean) : this(22, payload, target)

    // Kind 14 entry point. If runTasks() throws an Error, the queue's state is set back to 1 under
    // the tasks lock before rethrowing, so the executor is not left at state 4 (RUNNING in
    // toString) with no worker draining it.
    private fun runGuarded()
    {
        try
        {
            runTasks()
        }
        catch (e: Error)
        {
            val queue = target as OrderedExecutor
            synchronized(queue.tasks) { queue.state = 1 }
            throw e
        }
    }

    // Kind 27 entry point. It runs payload, then keeps pulling tasks from the
    // LimitedTaskDispatcher until nextTask() returns null, which ends the drain with a normal
    // return.
    private fun drainQueue()
    {
        try
        {
            var count = 0
            while (true)
            {
                try
                {
                    (payload as Runnable).run()
                }
                catch (e: Throwable)
                {
                    // A task's exception goes to CoroutineLauncher.handleException and does not
                    // stop the loop.
                    CoroutineLauncher.handleException(e, kotlin.coroutines.g_2.a)
                }
                val runnable = (target as LimitedTaskDispatcher).nextTask() ?: return
                payload = runnable
                // count reaches 16 once sixteen tasks have run and a seventeenth has been fetched.
                // From then on, on every pass, if the dispatcher reports that dispatch is needed,
                // this same worker is dispatched again with the fetched task in payload and the
                // current thread returns.
                if (++count >= 16)
                {
                    val queue = target as LimitedTaskDispatcher
                    if (DispatchSafety.isDispatchNeeded(queue.dispatcher, queue))
                    {
                        val queue2 = target as LimitedTaskDispatcher
                        DispatchSafety.dispatch(queue2.dispatcher, queue2, this)
                        return
                    }
                }
            }
        }
        catch (e: Throwable)
        {
            // A throwable escaping the loop, for example from nextTask or dispatch, decrements
            // runningWorkers under workerAllocationLock before it is rethrown.
            val queue = target as LimitedTaskDispatcher
            synchronized(queue.workerAllocationLock)
            {
                LimitedTaskDispatcher.runningWorkers.decrementAndGet(queue)
            }
            throw e
        }
    }

    // Drains the OrderedExecutor's tasks queue one task at a time. Ownership is claimed once: if
    // state is already 4 another worker holds the queue and this call stops; otherwise it
    // increments runCount and sets state 4. An empty poll sets state 1 and ends the loop.
    fun runTasks()
    {
        var hasOwnership = false
        var wasInterrupted = false
        try
        {
            while (true)
            {
                val queue = target as OrderedExecutor
                var shouldStop = false
                // The ownership check, the poll and the switch to idle share one hold of the tasks
                // lock, so state and queue contents are read and changed together.
                synchronized(queue.tasks)
                {
                    val queue2 = target as OrderedExecutor
                    if (!hasOwnership)
                    {
                        if (queue2.state == 4)
                        {
                            shouldStop = true
                        }
                        else
                        {
                            queue2.runCount++
                            queue2.state = 4
                            hasOwnership = true
                        }
                    }
                    if (!shouldStop)
                    {
                        payload = (target as OrderedExecutor).tasks.poll()
                        if (payload == null)
                        {
                            (target as OrderedExecutor).state = 1
                            shouldStop = true
                        }
                    }
                }
                if (shouldStop) break
                // Thread.interrupted() clears the flag before each task so one task's interrupt
                // does not carry into the next. The flag is remembered so the outer finally can
                // restore it when draining ends.
                wasInterrupted = wasInterrupted or Thread.interrupted()
                try
                {
                    (payload as Runnable).run()
                }
                catch (e: RuntimeException)
                {
                    // RuntimeExceptions are logged and the loop moves on to the next task; Errors
                    // escape to runGuarded.
                    OrderedExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (payload as Runnable), e)
                }
                finally
                {
                    // Cleared so that between tasks toString() reports the queue state instead of
                    // a finished task.
                    payload = null
                }
            }
        }
        finally
        {
            if (wasInterrupted)
            {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run()
    {
        when (kind)
        {

            18 ->
            {
                val factory = target as ExecutorThreadFactory
                // When the factory's flag is set, this thread gets a StrictMode policy that kills
                // the process on any network access, applied before payload runs.
                if (factory.preventNetworkOperations)
                {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try
                {
                    (payload as Runnable).run()
                }
                catch (t: Throwable)
                {
                    // Throwables from the task are swallowed, and they are logged only if
                    // Log.isLoggable allows that level for the GlideExecutor tag.
                    if (Log.isLoggable("GlideExecutor", 6))
                    {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

            20 ->
            {
                val m = target as MediaPlayerProxy
                // prepareHandler runs first. If the handler is still null afterwards, the
                // SurfaceHolder is dropped and not sent.
                MediaPlayerProxy.prepareHandler(m)
                if (MediaPlayerProxy.getHandler(m) != null)
                {
                    MediaPlayerProxy.getHandler(m).obtainMessage(110, payload as SurfaceHolder).sendToTarget()
                }
            }

            21 ->
            {
                val m = target as MediaPlayerProxy
                // Same pattern as kind 20, with a different message code and payload type.
                MediaPlayerProxy.prepareHandler(m)
                if (MediaPlayerProxy.getHandler(m) != null)
                {
                    MediaPlayerProxy.getHandler(m).obtainMessage(107, payload as com.bykv.vk.openvk.qdl.qdl.qdl.lnr.a_2).sendToTarget()
                }
            }

            22 ->
            {
                // Reads the behavior's a field. When it is non-null and continueSettling() returns
                // true, this same worker posts itself for the view's next animation frame, so it
                // repeats until continueSettling() returns false.
                val dragHelper = (target as SwipeDismissBehavior<*>).a
                if (dragHelper != null)
                {
                    val view = payload as View?
                    if (dragHelper.continueSettling())
                    {
                        val f = ImagePreviewViewModel.cachedField
                        view!!.postOnAnimation(this)
                    }
                    // else no-op
                }
                // null viewDragHelper -> no-op
            }

            23 ->
            {
                val config = payload as BaseDomainConfig
                val typeface = target as Typeface
                // The typeface reaches fontCallback only when one is set. The callback is cast to
                // AttributeUtils, so a callback of any other type fails here.
                val modal = config.fontCallback
                if (modal != null)
                {
                    (modal as AttributeUtils).applyTypeface(typeface)
                }
                // else no-op
            }

            24 ->
            {
                // target is passed to the consumer unchanged and is not type-checked.
                val consumer = payload as ForwardingConsumer
                val amount = target
                consumer.accept(amount)
            }

            25 ->
            {
                (target as NetworkMonitor).connectivityManager.unregisterNetworkCallback(payload as ConnectivityCallback)
            }

            // Kinds 25 and 26 undo a NetworkMonitor registration: 25 removes the network callback
            // from its ConnectivityManager, and 26 removes the broadcast receiver from its
            // context.
            26 ->
            {
                (target as NetworkMonitor).context.unregisterReceiver(payload as ConnectivityReceiver)
            }

            27 ->
            {
                drainQueue()
            }

            8 ->
            {
                // Swaps the renderer's filter. The old filter is destroyed only after the field
                // points at the new one. The new filter is then initialized, its program is bound,
                // and it gets the current output size. Because these are GLES20 calls, this must
                // run on a thread with the GL context current.
                val processor = target as ImageRenderer
                val old = processor.filter
                processor.filter = payload as ImageFilter
                old?.destroy()
                processor.filter.ensureInitialized()
                GLES20.glUseProgram(processor.filter.programId)
                processor.filter.onOutputSizeChanged(processor.outputWidth, processor.outputHeight)
            }

            9 ->
            {
                val processor = target as ImageRenderer
                val original = payload as Bitmap
                var padded: Bitmap? = null
                // Odd widths get one transparent column of padding. For example, a 101x50 bitmap
                // is drawn at (0,0) into a new 102x50 ARGB_8888 bitmap, and that copy is what gets
                // uploaded.
                if (original.width % 2 == 1)
                {
                    padded = Bitmap.createBitmap(original.width + 1, original.height, Bitmap.Config.ARGB_8888)
                    padded.density = original.density
                    val canvas = Canvas(padded)
                    canvas.drawARGB(0, 0, 0, 0)
                    canvas.drawBitmap(original, 0.0f, 0.0f, null)
                }
                val src = padded ?: original
                // The current textureId is passed to loadTexture and replaced with the id it
                // returns. The padded copy is recycled straight after the upload, while the
                // original is left alone.
                processor.textureId = TextureUtils.loadTexture(src, processor.textureId, false)
                padded?.recycle()
                // The sizes come from the unpadded bitmap, so adjustScaling sees 101, not 102, in
                // the example above.
                processor.imageWidth = original.width
                processor.imageHeight = original.height
                processor.adjustScaling()
            }

            10 ->
            {
                val r = target as TwoInputFilter
                val bmp = payload as Bitmap?
                if (r.secondTextureId == -1 && bmp != null && !bmp.isRecycled)
                {
                    // The second texture is loaded only while secondTextureId is still -1 and the
                    // bitmap exists and is not recycled. Once an id is set, later runs leave it
                    // alone.
                    GLES20.glActiveTexture(33987)
                    r.secondTextureId = TextureUtils.loadTexture(bmp, -1, false)
                }
            }

            11 ->
            {
                // Resumes the task's intercepted continuation with a failure result wrapping
                // target, so the suspended code receives that Throwable.
                val continuation = ContinuationSupport.intercepted(payload as SuspendedTask<*>)
                val context = Dispatchers.instance
                continuation.resumeWith(AbstractEncoder.toFailure(target as Throwable))
            }

            12 ->
            {
                // Finds the running worker for the id under the processor lock and copies out its
                // WorkSpec. If the spec's constraints differ from Constraints.NONE, then under the
                // dispatcher lock it stores the spec in workSpecsById and the handle from
                // ConstraintListeners.listen in trackedJobs, both keyed by MiscUtils.toMetadata.
                // An unknown id or an unconstrained spec does nothing.
                val handler = (target as ForegroundDispatcher).workManager
                val id = payload as String
                val ss = handler.processor
                var item: WorkSpec? = null
                synchronized(ss.lock)
                {
                    val info = ss.getRunningWorker(id)
                    if (info != null)
                    {
                        item = info.workSpec
                    }
                }
                if (item != null && Constraints.NONE != item!!.constraints)
                {
                    synchronized((target as ForegroundDispatcher).lock)
                    {
                        (target as ForegroundDispatcher).workSpecsById.put(MiscUtils.toMetadata(item!!), item!!)
                        val dispatcher = target as ForegroundDispatcher
                        val runnable = ConstraintListeners.listen(dispatcher.constraintsTracker, item!!, (dispatcher.taskExecutor as WorkTaskExecutor).dispatcher, dispatcher)
                        (target as ForegroundDispatcher).trackedJobs.put(MiscUtils.toMetadata(item!!), runnable)
                    }
                }
            }

            14 -> runGuarded()

            0 ->
            {
                // Delivers a future's outcome to the store. An ExecutionException is unwrapped to
                // its cause when it has one. RuntimeExceptions and Errors are passed as they are.
                // onSuccess runs only if getResult returned normally.
                val store = target as CacheStore
                var result: Any? = null
                try
                {
                    result = FutureResults.getResult(payload as Future<*>)
                }
                catch (cause: ExecutionException)
                {
                    val inner = cause.cause
                    if (inner != null)
                    {
                        store.onFailure(inner)
                    }
                    else
                    {
                        store.onFailure(cause)
                    }
                    return
                }
                catch (err: RuntimeException)
                {
                    store.onFailure(err)
                    return
                }
                catch (err: Error)
                {
                    store.onFailure(err)
                    return
                }
                store.onSuccess(result)
            }

            1 ->
            {
                // Timeout path: logs TIMEOUT_RESULT with code 3 and EXECUTE_ASYNC_TIMEOUT, then
                // submits that same result to the dispatcher.
                val client = payload as BillingClient
                val listener = target as ResultDispatcher
                val response = BillingResults.TIMEOUT_RESULT
                client.logResponse(3, response, zzjd.EXECUTE_ASYNC_TIMEOUT)
                listener.submitRequest(response)
            }

            2 ->
            {
                val client = payload as BillingClient
                val result = target as BillingResult
                // Forwards the result with a null purchase list when a listener is set; otherwise
                // it only logs through zzc.zzo.
                if (client.broadcastManager.purchasesUpdatedListener != null)
                {
                    (client.broadcastManager.purchasesUpdatedListener as PurchasesUpdatedListener).onPurchasesUpdated(result, null)
                }
                else
                {
                    zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }

            3 ->
            {
                val future = payload as Future<*>
                // Cancels the future with interruption only if it is neither done nor cancelled,
                // then runs target if it is non-null. A future that has already finished leaves
                // target unrun.
                if (!future.isDone && !future.isCancelled)
                {
                    val callbackTarget = target as Runnable?
                    future.cancel(true)
                    zzc.zzo("BillingClient", "Async task is taking too long, cancel it!")
                    callbackTarget?.run()
                }
            }

            4 ->
            {
                // Same timeout shape as kind 1, with code 7 and zzbw.zzk() values standing in for
                // both product lists.
                val client = payload as BillingClient
                val listener = target as ProductDetailsResponseListener
                val response = BillingResults.TIMEOUT_RESULT
                client.logResponse(7, response, zzjd.EXECUTE_ASYNC_TIMEOUT)
                listener.onProductDetailsResponse(response, ProductDetailsQueryResult(zzbw.zzk(), zzbw.zzk()))
            }

            5 ->
            {
                // Same timeout shape, with code 9 and a zzbw.zzk() value as the purchase list.
                val client = payload as BillingClient
                val listener = target as PurchasesResponseListener
                val response = BillingResults.TIMEOUT_RESULT
                client.logResponse(9, response, zzjd.EXECUTE_ASYNC_TIMEOUT)
                listener.onQueryPurchasesResponse(response, zzbw.zzk())
            }

            6 ->
            {
                val holder = payload as ClientHolder
                val result = target as BillingResult
                // Exceptions thrown by the setup listener are logged through zzc.zzp and are not
                // rethrown.
                try
                {
                    (holder.client as BillingClient).setupFinishedListener.onBillingSetupFinished(result)
                }
                catch (e: Throwable)
                {
                    zzc.zzp("BillingClient", "Exception calling onBillingSetupFinished.", e)
                }
            }

            7 ->
            {
                val work = payload as WorkSpec
                val tag = DelayedWorkTracker.TAG
                WorkLogger.get().debug(tag, "Scheduling work " + work.id)
                (target as DelayedWorkTracker).scheduler.schedule(work)
            }

            13 ->
            {
                val runnable = target as Runnable
                val state = payload as SerialTaskExecutor
                // scheduleNext runs under the executor lock even when runnable throws, and the
                // exception still propagates afterwards.
                try
                {
                    runnable.run()
                }
                finally
                {
                    synchronized(state.lock)
                    {
                        state.scheduleNext()
                    }
                }
            }

            15 ->
            {
                // Copies the finished input future's outcome into the ChainedFuture. A value, or
                // the cause of an ExecutionException, goes to completer when it is non-null. A
                // cancellation cancels the chained future without interrupting it. inputFuture is
                // cleared on every path.
                try
                {
                    val future = target as ChainedFuture<*>
                    val value = FutureResults.getCompletedResult(payload as ObservableFuture<*>)
                    val emitter = future.completer
                    if (emitter != null)
                    {
                        emitter.emit(value)
                    }
                }
                catch (e: CancellationException)
                {
                    (target as ChainedFuture<*>).cancel(false)
                }
                catch (ee: ExecutionException)
                {
                    val future = target as ChainedFuture<*>
                    val cause = ee.cause
                    val emitter = future.completer
                    if (emitter != null)
                    {
                        emitter.emitError(cause)
                    }
                }
                finally
                {
                    (target as ChainedFuture<*>).inputFuture = null
                }
            }

            16 ->
            {
                val action = payload as OverflowPopup
                val holder = target as OverflowPresenter
                // Any open menu is dismissed through its callback first. The popup is shown only
                // while menuView has a non-null windowToken: tryShow() is attempted first, and
                // failing that it is shown at offset 0,0 if it has an anchor view. pendingOpen is
                // cleared in every case, even when nothing was shown.
                holder.menu?.callback?.dismissMenu(holder.menu!!)
                if (holder.menuView != null && holder.menuView!!.windowToken != null)
                {
                    if (action.tryShow())
                    {
                        holder.overflowPopup = action
                    }
                    else if (action.anchorView != null)
                    {
                        action.show(0, 0, false, false)
                        holder.overflowPopup = action
                    }
                }
                holder.pendingOpen = null
            }

            17 ->
            {
                (target as Subscription).resumeUndispatched(payload as DispatcherBase, Unit)
            }

            19 ->
            {
                val m = target as MediaPlayerProxy
                // Same pattern as kind 20, sending a SurfaceTexture with its own message code.
                MediaPlayerProxy.prepareHandler(m)
                if (MediaPlayerProxy.getHandler(m) != null)
                {
                    MediaPlayerProxy.getHandler(m).obtainMessage(111, payload as SurfaceTexture).sendToTarget()
                }
            }

            else ->
            {
                // Default branch, which handles kind 28 and any other kind not listed. It reads
                // the future's value through getDone. An ExecutionException is unwrapped to its
                // cause, and any other Throwable is passed to onFailure as it is.
                val listener = target as FutureListener
                val future = payload as Future<*>
                var result: Any? = null
                try
                {
                    result = FutureValues.getDone(future)
                }
                catch (e: ExecutionException)
                {
                    listener.onFailure(e.cause)
                    return
                }
                catch (e: Throwable)
                {
                    listener.onFailure(e)
                    return
                }
                listener.onSuccess(result)
            }
        }
    }

    override fun toString(): String
    {
        return when (kind)
        {
            // Kind 0 shows the class's simple name and the store, separated by a comma.
            0 -> TaskWorker::class.java.simpleName + "," + (target as CacheStore)
            14 ->
            {
                // Kind 14 names the task while one is running. Between tasks it maps state values
                // 1 to 4 to names, and any other value prints as null.
                val obj = payload as Runnable?
                if (obj != null)
                {
                    "SequentialExecutorWorker{running=$obj}"
                }
                else
                {
                    val state = (target as OrderedExecutor).state
                    val stateName = when (state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    }
                    "SequentialExecutorWorker{state=$stateName}"
                }
            }
            28 ->
            {
                // Links a new ResolutionProvider onto the helper's tail and sets its value to the
                // listener, so the helper's output includes the listener.
                val t = ClassReferences.toStringHelper(this)
                val listener = target as FutureListener
                val holder = ResolutionProvider(25, false)
                (t.holderTail as ResolutionProvider).next = holder
                t.holderTail = holder
                holder.value = listener
                t.toString()
            }
            else -> super.toString()
        }
    }
}
