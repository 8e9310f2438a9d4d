/*
 * Implements many unrelated callback, listener and driver interfaces in one class. Each instance's
 * behavior is fixed by the type code its constructor sets and by the object stored in target.
 * Every method casts target to the one class it needs, so calling a method that does not match how
 * the instance was built fails with a ClassCastException. Some constructors build target
 * themselves: type 10 gets the TreeMap that addChange merges document changes into, type 11 the
 * Stack that balance folds pieces onto, and type 12 a thread pool. Only onMenuChanged and the
 * single-int constructor branch on type.
 */
package app.ui.multi

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.SavedStateHandle
import androidx.work.impl.WorkDatabase
import app.state.SavedStateArgs
import app.media.parse.p1_2
import b8.k1_2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Stack
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import n.h1_2

// Each instance serves one role, chosen by [type]; [target] holds the object that role works on.
class MultiTypeHolder : MediaViewListener, SuccessContinuation<Any?, Any?>, q5.j_2<Any?>, l0.c_2<Any?>, ib.b_2, h1_2,
    SavedStateArgs, he.a_2, mi.a_2 {

    /**
     * This is the role code, fixed at construction.
     */
    @JvmField
    val type: Int

    /**
     * This is the object the current role acts on, and its class depends on which constructor set
     * it. It stays null after the (type, flag) constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * This works only when target is a SavedStateHandle, as after the SavedStateHandle constructor
     * or constructor(target, type).
     */
    override val savedStateHandle: SavedStateHandle
        get() = target as SavedStateHandle

    /**
     * qo.k.p receives the set-once message and whether chain.b is still null before the completer
     * is stored. The returned string only labels the chain.
     */
    override fun attachCompleter(completer: q5.i_2<Any?>): Any {
        val chain = target as l0.d_2
        qo.k.p("The result can only set once!", chain.b == null)
        chain.b = completer
        return "FutureChain[$chain]"
    }

    override fun b(): Any {
        val holder = target as p1_2
        return md.j_2(holder.c as f.a_2, holder.d as g5.a_2)
    }

    /**
     * Finds menu among the entries in popup.h by identity. It then schedules a runnable built from
     * the entry after it, or null when menu is last, for 200 ms later. The runnable is posted with
     * menu as its token so that e() can cancel it.
     */
    override fun c(menu: m.j_2, item: m.k) {
        val popup = target as m.g_2
        val handler: Handler = popup.f
        val none: m.f_2? = null
        // Clearing every pending callback first means that only the most recently scheduled
        // runnable can run.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = 0
        // This is a linear search by identity. With 3 entries and no match, index reaches 3, is
        // set to -1, and the method returns.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as m.f_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // This steps to the following entry. A match at index 2 of 3 gives 3, which is out of
        // range, so next is null.
        index++
        val next = if (index < infos.size) infos[index] as m.f_2 else none
        handler.postAtTime(m.e_2(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun d(bundle: Bundle) {
        (target as ci.c_2).a("clx", "_ae", bundle)
    }

    /**
     * Cancels only the runnables that c() posted with this menu as their token.
     */
    override fun e(menu: m.j_2, item: MenuItem) {
        (target as m.g_2).f.removeCallbacksAndMessages(menu)
    }

    override fun f(): Boolean {
        return true
    }

    fun acquire(eventDispatcher: m8.e_2) {}

    /**
     * Merges a change into the TreeMap in target, keyed by the document's key a, so that each key
     * holds one net change. Each branch below collapses an earlier change type and a newer change
     * type into a single change, or into no entry at all.
     */
    fun addChange(change: kj.f_2) {
        val document = change.b
        val key = document.a
        @Suppress("UNCHECKED_CAST")
        val changes = target as TreeMap<Any, Any>
        // The first change seen for a key is stored as given.
        val existing = changes[key] as kj.f_2?
        if (existing == null) {
            changes[key] = change
            return
        }
        val oldType = existing.a
        val newType = change.a
        val metadata = kj.e_2.METADATA
        val added = kj.e_2.ADDED
        // A pending METADATA entry is replaced by any later change except ADDED.
        if (newType != added && oldType == metadata) {
            changes[key] = change
            return
        }
        val removed = kj.e_2.REMOVED
        // A METADATA change keeps the earlier type but takes the new document, unless the earlier
        // type was REMOVED.
        if (newType == metadata && oldType != removed) {
            changes[key] = kj.f_2(oldType, document)
            return
        }
        val modified = kj.e_2.MODIFIED
        if (newType == modified && oldType == modified) {
            changes[key] = kj.f_2(modified, document)
            return
        }
        // ADDED followed by MODIFIED stays ADDED, carrying the newest document.
        if (newType == modified && oldType == added) {
            changes[key] = kj.f_2(added, document)
            return
        }
        // ADDED followed by REMOVED cancels out and leaves no entry for the key.
        if (newType == removed && oldType == added) {
            changes.remove(key)
            return
        }
        // MODIFIED followed by REMOVED keeps the document stored by the earlier change.
        if (newType == removed && oldType == modified) {
            val previousDocument = existing.b
            changes[key] = kj.f_2(removed, previousDocument)
            return
        }
        // The only remaining accepted pair is REMOVED followed by ADDED, which becomes MODIFIED.
        // Any other pair is passed to qz.b_2.r and then throws a NullPointerException.
        if (newType != added || oldType != removed) {
            qz.b_2.r("Unsupported combination of changes %s after %s", newType, oldType)
            throw NullPointerException()
        }
        changes[key] = kj.f_2(modified, document)
    }

    /**
     * Walks a tree of pieces and pushes each piece whose i() is true onto the Stack in target.
     * Shorter pieces already on the stack are merged with it into y_2 nodes, using the sorted
     * length table kp.y_2.h. Pieces whose i() is false are split into their c and d children.
     */
    fun balance(piece: kp.d_2) {
        if (piece.i()) {
            val size = piece.size()
            val minLengths = kp.y_2.h
            // binarySearch returns -(insertion point)-1 for a missing size, and the next two steps
            // turn that into insertion point minus 1. Example: with a table of 1,2,3,5,8 and size
            // 4, the result is -4, then -3, then 2, which indexes the value 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // If the top of the stack is shorter than the length one depth above, it is merged
            // with piece instead of piece simply being stacked.
            val nextLength = minLengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<kp.d_2>
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val depthLength = minLengths[depth]
                var left: kp.d_2 = stack.pop()
                // Shorter entries are joined onto the left side before piece is attached, so
                // earlier pieces stay left of later ones.
                while (!stack.isEmpty() && stack.peek().size() < depthLength) {
                    val top = stack.pop()
                    left = kp.y_2(top, left)
                }
                var rope = kp.y_2(left, piece)
                // The loop keeps absorbing stack entries while they are shorter than the table
                // length one step past the rope's own depth.
                while (!stack.isEmpty()) {
                    val lengths = kp.y_2.h
                    var ropeDepth = Arrays.binarySearch(lengths, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val limit = lengths[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val top = stack.pop()
                    rope = kp.y_2(top, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
            return
        }
        // A piece whose i() is false must be a y_2 node; any other class is rejected.
        if (piece !is kp.y_2) {
            val typeName = piece.javaClass.toString()
            throw IllegalArgumentException("Has a new type of ByteString been created? Found $typeName")
        }
        // Visiting the left child before the right child keeps the pieces in their original order.
        balance(piece.c)
        balance(piece.d)
    }

    fun getError(): h8.a_2? {
        return null
    }

    fun getConfig(): m8.c_2 {
        return target as m8.c_2
    }

    fun getSchemeUuid(): UUID {
        return b8.g_2.a
    }

    fun getState(): Int {
        return 1
    }

    /**
     * Logs the error and then posts it through the dispatcher's handler. When that handler is
     * null, nothing is posted.
     */
    fun onAudioSinkError(error: Exception) {
        e8.a_2.o("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as l8.h0_2).G0
        val handler = dispatcher.a
        handler?.post(l8.o_2(dispatcher, error, 6))
    }

    /**
     * Runs the task on executor e of the target, wrapped in an e8.s_2 together with this holder.
     */
    fun submit(task: k1_2) {
        (target as i8.l0_2).e.execute(e8.s_2(27, this, task))
    }

    /**
     * Tells the mediation callback, when one is set, that the video finished.
     */
    override fun onComplete(view: MediaView) {
        val callback: MediationNativeAdCallback? = (target as hf.e_2).c
        callback?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView) {}

    override fun onExitFullscreen(view: MediaView) {}

    /**
     * Fails the completer in target with the given error.
     */
    override fun onFailure(error: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as q5.i_2<Any?>).d(error)
    }

    override fun onFullscreenBackground(view: MediaView) {}

    override fun onFullscreenForeground(view: MediaView) {}

    override fun onPause(view: MediaView) {}

    override fun onPlay(view: MediaView) {}

    /**
     * Completes the completer with result. If b throws, the same completer is failed with that
     * throwable instead.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val completer = target as q5.i_2<Any?>
        try {
            completer.b(result)
        } catch (error: Throwable) {
            completer.d(error)
        }
    }

    override fun onVolumeChange(view: MediaView, volume: Float) {}

    /**
     * Checks fileName against the helper's configured name before wrapping its writable database.
     * A null name accepts only ":memory:". A set name accepts an equal path or one with the same
     * last segment, so "/data/db/app.db" matches "app.db".
     */
    override fun open(fileName: String): ib.a_2 {
        val helper = target as jb.c_2
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message = "This driver is configured to open an in-memory database but a file-based named '" +
                        fileName + "' was requested."
                throw IllegalArgumentException(message)
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            val message = "This driver is configured to open a database named '" + helper.databaseName + "' but '" +
                    fileName + "' was requested."
            throw IllegalArgumentException(message)
        }
        return lb.a_2(helper.writableDatabase)
    }

    /**
     * Type 28 forwards the change to the ActionMenuView's listener t when it is set. Other types
     * treat target as a Toolbar and return early when the presenter's popup r reports b() as true.
     */
    fun onMenuChanged(menu: m.j_2) {
        when (type) {
            28 -> {
                val callback = (target as ActionMenuView).t
                callback?.onMenuChanged(menu)
                return
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.s
                if (presenter != null) {
                    val popup = presenter.r
                    if (popup != null && popup.b()) {
                        return
                    }
                }
                val iterator = (toolbar.G.c as CopyOnWriteArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next() as androidx.fragment.app.k0_2
                    throw NullPointerException()
                }
                return
            }
        }
    }

    fun release(eventDispatcher: m8.e_2) {}

    fun requiresSecureDecoder(mimeType: String): Boolean {
        return false
    }

    /**
     * Pairs source.b with the Long result in an already-completed Task.
     */
    override fun then(result: Any?): Task<Any?> {
        val source = target as kh.n_2
        val value = result as Long
        return Tasks.forResult(kh.w_2(source.b, value))
    }

    /**
     * This constructor leaves target null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(source: kh.n_2, options: kh.z_2) {
        this.type = 9
        this.target = source
    }

    /**
     * Stores whatever the factory returns for the two fixed strings.
     */
    constructor(oneTimePrefFactory: ks.f_2) {
        this.type = 20
        this.target = oneTimePrefFactory.a("GENDER_TOOLTIP_PREFS_SHOWN_KEY", "GENDER_TOOLTIP_PREFS_TAG")
    }

    constructor(savedStateHandle: SavedStateHandle) {
        this.type = 22
        this.target = savedStateHandle
    }

    constructor(workDatabase: WorkDatabase) {
        this.type = 4
        this.target = workDatabase
    }

    constructor(openHelper: jb.c_2) {
        this.type = 17
        this.target = openHelper
    }

    /**
     * Types 10 and 11 get the empty TreeMap and Stack that addChange and balance expect. Types 19
     * and 25 get empty sets. Any other type gets a b0.c0_2 built from kr.c_2.h.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            10 -> target = TreeMap<Any, Any>()
            11 -> target = Stack<Any>()
            19 -> target = LinkedHashSet<Any>()
            25 -> target = HashSet<Any>()
            else -> {
                val delegate = b0.c0_2(kr.c_2.h)
                target = delegate
            }
        }
    }

    constructor(view: TextView) {
        this.type = 23
        this.target = m7.g_2(view)
    }

    /**
     * The pool creates threads on demand, up to Int.MAX_VALUE, and ends idle ones after 60
     * seconds. The SynchronousQueue holds no tasks, so a submission that finds no idle thread
     * starts a new one.
     */
    constructor(threadFactory: ir.a_2) {
        this.type = 12
        this.target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }
}
