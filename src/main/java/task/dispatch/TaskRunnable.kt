/*
 * Packs an integer opcode with two untyped operands so a single Runnable class can carry many
 * small, unrelated tasks to whatever executor or handler runs it. run() switches on the opcode,
 * casts target and arg to the types that branch expects and does that branch's work, so pairing an
 * opcode with the wrong operand types fails with ClassCastException only when the task runs.
 * Opcodes 0 to 28 each have their own branch and every other value falls to the final branch. Both
 * operands are fixed at construction, so each run of the same instance sees the same objects.
 */
package task.dispatch

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.opengl.GLSurfaceView
import android.util.ArrayMap
import android.util.Log
import android.view.Surface

import app.util.m1_2
import app.util.w1_2

import app.media.parse.p1_2
import app.media.parse.r1_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiBanner

import h0.g2_2
import h0.t2

import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import app.home.loader.e2_2

import sm.j1_2

public class TaskRunnable (
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {
    override fun run() {
        when (opcode) {
            // Opcode 0 only forwards arg to the target's s method.
            0 -> (target as q8.t0_2).s(arg as x8.x_2)
            1 -> {
                val holder = target as ui.c_2
                val contents = arg as List<Nothing>
                (holder.b as qi.h_2).i(holder.a_5 as String, contents)
            }
            2 -> {
                val p = target as p1_2
                val headers = arg as sm.y0_2
                val l = p.d as qj.b_2
                val listeners = HashMap<String, String?>()
                // headers.b is the entry count; with zero entries the shared empty set is used and
                // nothing is allocated, otherwise the set is presized to that count.
                val receivedListenerKeys: Set<String> = if (headers.b == 0) {
                    Collections.emptySet()
                } else {
                    val hashSet = HashSet<String>(headers.b)
                    for (index in 0 until headers.b) {
                        val bytes: ByteArray = headers.e(index)
                        // Each byte becomes one char.
                        hashSet.add(String(bytes, Charsets.ISO_8859_1))
                    }
                    // Wrapping the set as unmodifiable leaves the loop below able only to read the
                    // key names.
                    Collections.unmodifiableSet(hashSet)
                }
                for (k in receivedListenerKeys) {
                    // Keys are lowercased with Locale.ENGLISH before the lookup so case
                    // differences in the received name still match and the device locale cannot
                    // change the lowercasing.
                    if (qj.h_2.d.contains(k.lowercase(Locale.ENGLISH))) {
                        // The value is fetched with a key built from the original, not lowercased,
                        // name, so the map keeps the name as it was received.
                        listeners[k] = headers.c(sm.t0_2(k, sm.y0_2.d)) as String?
                    }
                }
                // Nothing is logged when no received key matched, for example when every header
                // name is absent from qj.h_2.d.
                if (!listeners.isEmpty()) {
                    val simpleName: String = l.javaClass.simpleName
                    qz.c_2.q(1, simpleName, "(%x) Stream received headers: %s", System.identityHashCode(l), listeners)
                }
            }

            3 -> {
                val p = target as p1_2
                val status = arg as j1_2
                val l = p.d as qj.b_2
                // When status.e() is true a short message is logged at level 1; otherwise the
                // status itself is included and logged at level 2.
                if (status.e()) {
                    val simpleName: String = l.javaClass.simpleName
                    qz.c_2.q(1, simpleName, "(%x) Stream closed.", System.identityHashCode(l))
                } else {
                    val simpleName: String = l.javaClass.simpleName
                    qz.c_2.q(2, simpleName, "(%x) Stream closed with status: %s.", System.identityHashCode(l), status)
                }
                qz.b_2.v(l.d(), "Can't handle server close on non-started stream!")
                // After logging, the stream is moved to the Error constant together with the
                // closing status.
                l.a(qj.s_2.Error, status)
            }

            4 -> {
                val o = target as l8.e_2
                val reachability = arg as qj.g_2
                val stateHolder = o.f as r1_2
                // A restart needs o.a to be set and is skipped in two cases: REACHABLE while
                // u.y_2.b(state, 2) holds, or UNREACHABLE while u.y_2.b(state, 3) holds; for
                // example REACHABLE with the 2 check false still restarts.
                if ((!reachability.equals(qj.g_2.REACHABLE) || !u.y_2.b(stateHolder.a, 2)) && ((!reachability.equals(qj.g_2.UNREACHABLE) || !u.y_2.b(stateHolder.a, 3)) && o.a)) {
                    qz.c_2.q(1, "RemoteStore", "Restarting streams for network reachability change.")
                    o.e()
                }
            }

            5 -> {
                val n = target as r0.f_2
                val image = arg as r0.a_2
                n.k_2.add(image)
            }

            6 -> {
                val n = target as r0.f_2
                val processingRequest = arg as r0.m_2
                // The callback is tagged 2 here and 3 in opcode 14, so it can tell which owner
                // type issued the request; the future is registered with the renderer and stored
                // under its request for later lookup.
                val surfaceFuture = processingRequest.e(n.c, m0.d_2(2, n, processingRequest))
                n.a.r(surfaceFuture)
                n.h.put(processingRequest, surfaceFuture)
            }

            7 -> {
                val n = target as r0.f_2
                val info = arg as w1_2
                // The counter is raised before any surface is wired, so it already counts this
                // request if a later step throws.
                n.i++
                val renderer: e2_2 = n.a
                t0.i_2.d(renderer.d as AtomicBoolean, true)
                t0.i_2.c(renderer.f as Thread)
                // The SurfaceTexture is built on the renderer's texture name held in renderer.c.
                val surfaceTexture = SurfaceTexture(renderer.c)
                val size = info.b
                // The buffer size is set from info.b before the Surface is created, so frames
                // arrive at the requested width and height.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = android.view.Surface(surfaceTexture)
                info.c(n.c, pb.h_2(4, n, info))
                info.b(surface, n.c, r0.e_2(n, info, surfaceTexture, surface))
                // Frame-available callbacks go to n and are delivered on the handler n.d.
                surfaceTexture.setOnFrameAvailableListener(n, n.d)
            }

            8 -> {
                // The consumer is read from the AtomicReference when the task runs, so a
                // replacement stored after this task was created is the one that receives the
                // wrapped request.
                val request = target as r0.m_2
                (arg as AtomicReference<v6.a_2>).get().accept(b0.i_2(request))
            }
            9 -> {
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                val callable = arg as Callable<*>
                try {
                    // The callable's result or exception completes the task; on failure the
                    // exception is also rethrown wrapped in a RuntimeException after the task has
                    // been marked failed.
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    throw RuntimeException(e)
                }
            }

            10 -> {
                val m = target as rj.g_2
                val runnable = arg as Runnable
                // The semaphore permit is released after the runnable returns, so a caller blocked
                // on acquire resumes only once this work has finished.
                runnable.run()
                m.a.release()
            }

            11 -> {
                val m = target as rj.m_2
                val task = arg as qj.a_2
                // The start time in milliseconds is stored before the task runs, so it is set even
                // while the task is still executing.
                m.g = Date().getTime()
                task.run()
            }

            12 -> {
                val executor = target as rj.p_2
                val runnable = arg as Runnable
                // As in opcode 10, the permit is given back only after the work has returned.
                runnable.run()
                (executor.c as Semaphore).release()
            }

            13 -> {
                val s = target as s0.e_2
                val info = arg as w1_2
                s.e++
                val renderer = s.a
                val isBackPanel = info.f
                val size = info.b
                t0.i_2.d(renderer.d as AtomicBoolean, true)
                t0.i_2.c(renderer.f as Thread)
                // info.f selects the texture: renderer.o when set, renderer.p otherwise.
                val surfaceTexture = SurfaceTexture(if (isBackPanel) renderer.o else renderer.p)
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = android.view.Surface(surfaceTexture)
                info.b(surface, s.c, s0.d_2(s, surfaceTexture, surface))
                // Only the texture chosen when info.f is false gets a frame listener; the other is
                // just stored in s.i.
                if (isBackPanel) {
                    s.i = surfaceTexture
                } else {
                    s.j = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(s, s.d)
                }
            }

            14 -> {
                val s = target as s0.e_2
                val processingRequest = arg as r0.m_2
                // Same flow as opcode 6, tagged 3 and stored in s.h under its request.
                val surfaceFuture = processingRequest.e(s.c, m0.d_2(3, s, processingRequest))
                s.a.r(surfaceFuture)
                s.h.put(processingRequest, surfaceFuture)
            }

            15 -> {
                val banner = target as InMobiBanner
                val action = arg as Function0<Unit>
                // The banner and the action are handed together to the static InMobiBanner.a.
                InMobiBanner.a(banner, action)
            }

            16 -> {
                val control = target as u.n_2
                val callback = arg as h0.p_2
                // The callback is removed from both registry.b and registry.c so neither
                // collection keeps a stale entry.
                val registry = control.B
                (registry.b as HashSet<Any?>).remove(callback)
                (registry.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            17 -> {
                val dispatcher = target as u.l_2
                val result = arg as TotalCaptureResult
                val matched = HashSet<u.m_2>()
                val pending = dispatcher.b as HashSet<u.m_2>
                // Matches are collected first and removed afterwards, because removing from the
                // HashSet during this iteration would throw ConcurrentModificationException; a
                // listener whose b returns true is dropped, one that returns false stays pending.
                for (listener in pending) {
                    if (listener.b(result)) {
                        matched.add(listener)
                    }
                }
                if (!matched.isEmpty()) {
                    pending.removeAll(matched)
                }
            }

            18 -> {
                val surface = target as Surface
                val surfaceTexture = arg as SurfaceTexture
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release()
                surfaceTexture.release()
            }

            19 -> {
                val camera = target as u.a0_2
                val id = arg as String
                camera.v("Use case $id INACTIVE", null)
                val useCases = camera.a.c as LinkedHashMap<String, Any?>
                // An unknown id is ignored, but camera.L() still runs below either way.
                if (useCases.containsKey(id)) {
                    val state = useCases[id] as t2
                    state.f = false
                    // The entry is removed only when its e flag is also false; with e true it
                    // stays, marked with f false.
                    if (!state.e) {
                        useCases.remove(id)
                    }
                }
                camera.L()
            }

            20 -> (target as h0.e2_2).a(arg as g2_2)

            21 -> {
                val control = target as u.n_2
                val listener = arg as u.n0_2
                (control.b.b as HashSet<Any?>).remove(listener)
            }

            22 -> {
                val source = target as ek.c_2
                val completer = arg as q5.i_2
                try {
                    val cameraIds = (source.f as v.d_2).c()
                    // One b0.r_2 is built per id, each from a single-id list, with capacity preset
                    // to the id count.
                    val cameras = ArrayList<b0.r_2>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameras.add(b0.r_2(mutableListOf(cameraId), null))
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + cameras.joinToString())
                    source.r(cameras, null)
                    completer.b(cameras)
                } catch (e: v.a_2) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = b0.t_2(e)
                    source.r(null, error)
                    completer.d(error)
                }
            }

            23 -> (target as u.j1_2).e(arg as q5.i_2)

            24 -> {
                val processor = target as m1_2
                val imageWriting = arg as td.x_2
                // processor.g() runs first, then the flag is cleared, and the writer, if present,
                // is closed last.
                processor.g()
                (imageWriting.b as AtomicBoolean).set(false)
                val imageWriter = imageWriting.a_5 as ImageWriter?
                imageWriter?.close()
            }

            25 -> (target as Function1<GLSurfaceView, *>).invoke(arg as GLSurfaceView)

            26 -> {
                val callback = target as v8.c_2
                val item = arg as b8.p1_2
                (callback.c as v8.d_2).h.a(item)
            }

            27 -> {
                val receiver = target as v8.m0_2
                val item = arg as b8.p1_2
                receiver.a(item)
            }

            28 -> {
                val player = target as l8.p_2
                val counters = arg as j8.c_2
                // Acquire and release the counters' lock.
                synchronized(counters) {}
                val listener = player.b
                val collector = listener.a.t
                // The event time is computed from collector.d.e and passed with the counters to
                // collector.H.
                val eventTime = collector.E(collector.d.e as q8.a0_2)
                collector.H(eventTime, 1020, j8.u_2(eventTime, counters, 8))
            }

            else -> {
                // Any opcode other than 0 to 28 reaches this branch and still expects an l8.p_2
                // target with a j8.b_2 argument.
                val player = target as l8.p_2
                val counters = arg as j8.b_2
                val listener = player.b
                g8.k.m(listener.a.H, counters)
            }
        }
    }
}
