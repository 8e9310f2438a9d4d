/*
 * Implements many unrelated callback, factory and loader interfaces in one class, with each
 * instance serving only the methods that match the state it was built with. Methods such as
 * onFailure, onResponse, build and toString branch on kind. Most other methods ignore kind and
 * simply cast delegate to the type they expect, so calling a method on an instance built for
 * another kind fails with a ClassCastException. Some state persists across calls: the pointer map
 * for kind 2 is read and rewritten by every produce call, and animateOffset replaces delegate with
 * a new animation state that the coroutines it launches then work on.
 */
package app.tagged

import A4.PoolFactory
import Af.SelectionAdjustment
import B0.PointerInputChange
import B0.PointerInputData
import B0.PointerInputEventData
import Bd.AppEnvironment
import C3.SupportSQLiteConnection
import C4.Engine
import C4.EngineJob
import E0.Preconditions
import F4.GlideExecutor
import F5.AdEventRelay
import Fa.KotlinType
import Fb.Call
import Fb.Callback
import Fb.CompletableCallFuture
import Fb.HttpException
import Fb.Response
import G.ContinueOffsetAnimation
import G.OffsetThresholds
import G.StartOffsetAnimation
import G4.AssetFetcherFactory
import G4.AssetUriLoader
import G4.LocalUriFetcherFactory
import G4.ModelLoader
import G4.ModelLoaderFactory
import G4.MultiModelLoaderFactory
import G4.UriLoader
import H0.LayoutNode
import H0.LayoutNodeComparators
import H0.NodeSortedSet
import H3.SQLiteConnection
import H3.SQLiteDriver
import H4.NetworkModelLoader
import H5.Hashing
import H5.JsonWritable
import H5.NetworkLog
import I0.PositionCalculator
import I3.SupportSQLiteOpenHelper
import L.HandleState
import N.PointerInputEvent
import N5.LoadResult
import P.TextFieldSelectionManager
import P4.InternalPointerEvent
import P4.LifecycleListener
import P9.JavaStaticClassScope
import Pa.Neighbors
import Q9.ClassDescriptor
import Q9.ClassifierDescriptor
import R3.ModelCache
import S0.TextRange
import S1.Pool
import Sa.Builders
import Sa.CancellableContinuation
import Sa.CoroutineScope
import T4.Target
import W4.Util
import X0.TextFieldValue
import X4.CacheKeyUpdater
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.util.Base64
import android.util.JsonWriter
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.internal.ads.De_2
import com.google.android.gms.internal.ads.KB
import com.google.android.gms.internal.ads.Mw
import com.google.android.gms.internal.ads.Ov
import com.google.android.gms.internal.ads.Vs
import com.google.android.gms.internal.ads.f3_2
import com.google.android.gms.internal.ads.g3
import com.google.android.gms.internal.ads.gd_2
import com.google.android.gms.internal.ads.ne_2
import com.google.android.gms.internal.ads.ni
import registry.ClassScope
import ui.density.Density
import g0.Snapshots
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import q7.TaggedSource
import s.LongSparseArray
import v.AnimationState
import v.AnimationStates
import v.AnimationVector1D
import v.VectorConverters
import x4.GifHeaderParser

/**
 * Multi-purpose implementation whose behaviour is selected by [kind];
 * [delegate] holds the state used by that kind.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDelegate : SQLiteDriver, CacheKeyUpdater<Any?>, De_2, Callback<Any?>,
        ModelLoaderFactory<Any?, Any?>, AssetFetcherFactory<Any?>, LocalUriFetcherFactory<Any?>,
        f3_2, JsonWritable, PoolFactory<Any?>, Ov, LifecycleListener, Neighbors<Any?> {

    /**
     * Fixed at construction. Only onFailure and onResponse (8), build (11, 12) and toString (14)
     * branch on it.
     */
    val kind: Int
    /**
     * Mutable because animateOffset swaps in a new AnimationState; every other method only reads
     * and casts it.
     */
    var delegate: Any? = null

    /**
     * The caller must pass state of the type that the used methods cast delegate to.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 3, used by open.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        kind = 3
        delegate = openHelper
    }

    constructor(context: Context) {
        kind = 6
        delegate = AppEnvironment(context, 1, false)
    }

    /**
     * Builds default state for the listed kinds. Kind 29 keeps delegate null, and any unlisted
     * kind gets an empty HashSet, which onStart's Set cast accepts.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> delegate = LongSparseArray(null)
            10 -> {
                val converter = VectorConverters.floatConverter
                val initialValue = 0.0f
                // Starts the offset at 0 with a zero velocity vector, for animateOffset to read
                // and replace.
                delegate = AnimationState(converter, initialValue, AnimationVector1D(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            // The depth comparator keeps the nodes passed to addNode and removeNode ordered by
            // depth.
            14 -> delegate = NodeSortedSet(LayoutNodeComparators.byDepth)
            15 -> delegate = ModelCache(15)
            17 -> delegate = null
            // Eight bytes hold exactly one Long for update.
            18 -> delegate = ByteBuffer.allocate(8)
            23 -> {
                // Read for the utility class's initialisation side effect.
                val hexChars = Util.hexChars
                // Pool that release offers parsers back into; it grows as needed despite the 0
                // capacity hint.
                delegate = ArrayDeque<Any>(0)
            }
            // A weak-keyed set drops a target once nothing else references it strongly; onStart
            // walks it.
            26 -> delegate = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            29 -> {}
            else -> delegate = HashSet<Any>()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TaggedDelegate? = null
    }

    /**
     * Kind 8 fails the future; every other kind resumes the suspended caller, which then throws t.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            8 -> (delegate as CompletableCallFuture<Any?>).completeExceptionally(t)
            else -> (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
        }
    }

    /**
     * Holds the target's monitor while handing it the wrapped result, the same lock s takes, so a
     * success and a failure for one target never run concurrently.
     */
    override fun a(result: Any?) {
        val target: KB = delegate as ni
        val loadResult = result as LoadResult?
        synchronized(target) {
            target.V0(Vs(17, loadResult))
        }
    }

    /**
     * Maps each direct supertype of the class to its parent scope. Supertypes whose classifier is
     * not a class descriptor, or whose scope lookup returns null, are skipped, so the result can
     * be empty.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val descriptor: ClassifierDescriptor = current as ClassDescriptor
        val scope = delegate as JavaStaticClassScope
        val supertypes: Collection<KotlinType> = descriptor.getTypeConstructor().getSupertypes()
        val list = ArrayList<ClassScope>()
        for (supertype in supertypes) {
            val classifier = supertype.getConstructor().getDeclarationDescriptor()
            var parentScope: ClassScope? = null
            val original: ClassifierDescriptor? = classifier?.getOriginal()
            val classDescriptor = original as? ClassDescriptor
            if (classDescriptor != null) {
                parentScope = scope.getParentScope(classDescriptor)
            }
            if (parentScope != null) {
                list.add(parentScope)
            }
        }
        return list
    }

    /**
     * Kind 8 completes the future with the whole Response whatever its status. Other kinds resume
     * with the body, which may be null, when the raw response reports success, and otherwise with
     * an HttpException carrying the response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            8 -> (delegate as CompletableCallFuture<Any?>).complete(response)
            else -> {
                val successful = response.rawResponse.isSuccessful()
                val continuation = delegate as CancellableContinuation<Any?>
                if (successful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    /**
     * Feeds the key bytes and then the Long's 8 big-endian bytes into the digest; for example, 1L
     * adds seven zero bytes then 0x01. A null value throws at the !!.
     */
    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val longValue = value as Long?
        messageDigest.update(keyBytes)
        // The shared buffer is locked because concurrent callers would overwrite each other's
        // bytes between putLong and array.
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer as Buffer).position(0)
            messageDigest.update((delegate as ByteBuffer).putLong(longValue!!).array())
        }
    }

    /**
     * fileName is not used; each call wraps the helper's writable database in a new connection.
     */
    override fun open(fileName: String): SQLiteConnection =
        SupportSQLiteConnection((delegate as SupportSQLiteOpenHelper).getWritableDatabase())

    override fun e0(g: g3) {
        (delegate as gd_2).d(g)
    }

    /**
     * The writer must already be inside an object for name("params") to be legal.
     */
    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        // Read for the class's initialisation side effect.
        val log = NetworkLog.instance
        writer.name("params").beginObject()
        val body = delegate as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // The threshold is checked on the raw byte count, not the encoded length. For example, a
        // 12000-byte body emits only bodydigest and bodylength 12000.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Hashing.digest(encoded, "MD5")
            // When the digest is null, only bodylength is written.
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Kinds 11 and 12 pass this in as their fetcher factory; every other kind needs a ModelCache
     * delegate, as kind 15 sets up.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any?, Any?> = when (kind) {
        11 -> AssetUriLoader(0, delegate as AssetManager, this)
        12 -> UriLoader(this)
        else -> NetworkModelLoader(delegate as ModelCache)
    }

    override fun create(): Any? {
        // Read for the class's initialisation side effect.
        val defaultFactory = EngineJob.defaultFactory
        // Every field of the source is cast to a concrete type, so a field holding anything else
        // throws here.
        val source = delegate as TaggedSource
        val diskCacheExecutor = source.diskCacheExecutor as GlideExecutor
        val engineJobListener = source.engineJobListener as Engine
        val resourceListener = source.resourceListener as Engine
        val sourceExecutor = source.sourceExecutor as GlideExecutor
        val sourceUnlimitedExecutor = source.sourceUnlimitedExecutor as GlideExecutor
        val animationExecutor = source.animationExecutor as GlideExecutor
        val pool = source.pool as Pool
        // The same Engine reference serves as both the job listener and the resource listener.
        return EngineJob(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, engineJobListener, resourceListener, pool)
    }

    override fun buildAssetFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<Any?> =
        com.bumptech.glide.load.data.j(assetManager, assetPath, 0)

    /**
     * Calls onStart on each target, iterating the list returned by Util.getSnapshot rather than
     * the set itself.
     */
    override fun onStart() {
        for (target in Util.getSnapshot(delegate as Set<*>) as ArrayList<Target<*>>) {
            target.onStart()
        }
    }

    /**
     * All arguments are ignored; the only effect is notifying the listener, if one is set.
     */
    override fun p(text: String?, code: Int, detail: String?, flag: Boolean) {
        val listener: ne_2? = (delegate as AdEventRelay).listener
        if (listener != null) {
            listener.Z1()
        }
    }

    /**
     * Throws before inserting when the node is unattached, so the set never gains unattached
     * nodes.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (delegate as NodeSortedSet).add(node)
    }

    fun onReset() {}

    /**
     * Failure counterpart of a: it passes the exception's message, possibly null, under the same
     * lock.
     */
    override fun s(e: Throwable) {
        val target: KB = delegate as ni
        val message = e.message
        synchronized(target) {
            target.V0(Mw(message, 6))
        }
    }

    /**
     * Turns raw pointer data into changes by pairing each pointer with what the kind 2 map
     * remembers from the previous call. A pointer with no entry gets its own uptime and position
     * as previous values and pressed false, so it reads as a fresh press. For example, id 3 down
     * at uptime 100 and then moved at 116 yields a change with previousUptime 100 and
     * previousPressed true.
     */
    fun produce(event: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        val size = (event.pointers as ArrayList<*>).size
        val changes = LongSparseArray(size)
        val pointers = event.pointers as ArrayList<*>
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerInputEventData
            val previousData = delegate as LongSparseArray
            val previous = previousData.get(data.id) as PointerInputData?
            val previousUptime: Long
            val previousPressed: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousPressed = false
            } else {
                // Stored positions are in screen coordinates and are converted with the current
                // calculator, so a layout that moved between events still gets a correct local
                // previous position.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousPressed = previous.down
            }
            changes.put(
                PointerInputChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousPressed, data.type,
                    data.historical, data.scrollDelta, data.originalEventPosition
                ),
                data.id
            )
            // Only pressed pointers are remembered. Removing released ones means a reused id later
            // starts as a new press.
            if (data.down) {
                previousData.put(PointerInputData(data.uptime, data.positionOnScreen, data.down), data.id)
            } else {
                previousData.remove(data.id)
            }
        }
        return InternalPointerEvent(changes, event)
    }

    /**
     * Kind 14 shows the node set's contents.
     */
    override fun toString(): String = when (kind) {
        14 -> (delegate as NodeSortedSet).toString()
        else -> super.toString()
    }

    /**
     * Synchronized on this so concurrent releases don't corrupt the deque. Clearing the data and
     * header stops a pooled parser from holding on to the last image's state.
     */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        parser.rawData = null
        parser.header = null
        (delegate as ArrayDeque<Any>).offer(parser)
    }

    /**
     * Returns whether the node was present; unattached nodes throw instead.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as NodeSortedSet).remove(node)
    }

    /**
     * Applies the selection update, then shows a cursor handle if the resulting range is collapsed
     * (start equals end) and selection handles otherwise.
     */
    fun updateMouseSelection(value: TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val handleState = if (TextRange.isCollapsed(
                TextFieldSelectionManager.updateSelection(
                    delegate as TextFieldSelectionManager, value, position, isStartOfSelection, false, adjustment, false
                )
            )
        ) HandleState.Cursor else HandleState.Selection
        (delegate as TextFieldSelectionManager).setHandleState(handleState)
    }

    /**
     * Distances at or below the minimum threshold, converted from dp to px by density, are
     * ignored. Otherwise the offset is moved by distance, continuing from the current value if an
     * animation is running (for example, 4 - 10 gives -6) or starting fresh at -distance. Both
     * launched coroutines receive this and so see the replaced delegate.
     */
    fun animateOffset(distance: Float, density: Density, scope: CoroutineScope) {
        if (distance <= density.toPx(OffsetThresholds.minDistance)) {
            return
        }
        // The state is read inside a non-observable snapshot so the read is not recorded by the
        // current observer; the finally block restores the snapshot even if a launch throws.
        val previousSnapshot = Snapshots.currentThreadSnapshot()
        val readObserver: Function1<*, *>? = previousSnapshot?.getReadObserver()
        val nonObservable = Snapshots.makeCurrentNonObservable(previousSnapshot)
        try {
            val currentValue = ((delegate as AnimationState).valueState.getValue() as Number).toFloat()
            val state = delegate as AnimationState
            if (state.isRunning) {
                delegate = AnimationStates.copy(state, currentValue - distance, 0.0f, 30)
                Builders.launch(scope, null, null, ContinueOffsetAnimation(this, null), 3)
            } else {
                delegate = AnimationState(VectorConverters.floatConverter, -distance, null, 60)
                Builders.launch(scope, null, null, StartOffsetAnimation(this, null), 3)
            }
        } finally {
            Snapshots.restoreNonObservable(previousSnapshot, nonObservable, readObserver)
        }
    }

    /**
     * Requires a ContentResolver delegate; mirrors buildAssetFetcher for content URIs.
     */
    override fun buildUriFetcher(uri: Uri): DataFetcher<Any?> =
        com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 0)
}
