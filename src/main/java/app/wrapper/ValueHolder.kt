/*
 * Holds one tagged value so that a single class can serve many interfaces. Each constructor picks
 * a type code and builds or stores a value. Each method then casts value to the one kind it works
 * on, such as an InputStream, a ReentrantLock, a ContentInfo, a Parcel, a state flow or a
 * continuation. Calling a method on a holder built around a different kind of value fails with a
 * ClassCastException, so each constructor must be paired with the methods meant for it. Stream
 * methods read, skip and copy bytes, the window methods paint captured windows onto a canvas, and
 * many builder-style overrides just return this.
 */
package app.wrapper

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowManager
import com.google.android.gms.internal.ads.ys
import app.di2.ContextProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Optional
import java.util.concurrent.locks.ReentrantLock

class ValueHolder(@JvmField val type: Int, @JvmField var value: Any?) : X4.a_2, ys, Ea.n_2, Fb.f_2, Fb.g_2,
    Fb.k_2, G1.e_2, G4.u_2, A4.c_2, G4.F_2, Q9.u_2, J4.l_2, com.bumptech.glide.load.data.g_2 {

    companion object {
        @JvmStatic
        fun drawViewToCanvas(canvas: Canvas, viewInfo: J8.a_2) {
            val view = viewInfo.a
            if (view.width == 0 || view.height == 0) return
            val bounds = viewInfo.b
            val width = bounds.right - bounds.left
            val height = bounds.bottom - bounds.top
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val viewCanvas = Canvas(bitmap)
            view.draw(viewCanvas)
            canvas.drawBitmap(bitmap, bounds.left.toFloat(), bounds.top.toFloat(), Paint())
            // The bitmap is not used after being copied onto the target canvas, so its pixel
            // memory is released at once.
            bitmap.recycle()
        }
    }

    /**
     * The flag is ignored and value stays null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    constructor(view: View) : this(11, null) {
        // On API 30 and above the value is a G1.v_2 whose c field is also set to the view. Below
        // that, an R3.j object is built around the view instead.
        value = if (Build.VERSION.SDK_INT >= 30) {
            G1.v_2(13, view).apply {
                c = view
            }
        } else {
            R3.j(13, view)
        }
    }

    constructor(lock: ReentrantLock) : this(4, lock)

    constructor(info: ContentInfo) : this(10, info)

    constructor(context: Context) : this(25, null) {
        // Builds a chain of wrapped objects. The application context and a cached default are
        // placed into the a and b fields of a b4.r_2, which is cached. The final value wraps a
        // K6.d_2 built from that cached provider.
        val appContext = Bd.a_2(context, 5, false)
        val cachedDefault = P6.m_2.b(K6.k_2.b)
        val defaultValue = K6.k_2.c
        D7.f_2(appContext, defaultValue)

        val provider = b4.r_2()
        provider.a = appContext
        provider.b = cachedDefault

        val cachedProvider = P6.m_2.b(provider)

        value = P6.m_2.b(K6.d_2(cachedProvider))
    }

    constructor(factory: ContextProvider) : this(26, null) {
        value = factory.createAdRequest("GENDER_TOOLTIP_PREFS_SHOWN_KEY", "GENDER_TOOLTIP_PREFS_TAG")
    }

    /**
     * Type 17 hands this holder to the created object. Type 29 takes its value from Va.c0_2.c. Any
     * other code gets a G4.D_2 built with 7.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            17 -> value = H1.h_2(this)
            29 -> value = Va.c0_2.c(N1.a0_2.b)
            else -> value = G4.D_2(7)
        }
    }

    @Throws(IOException::class)
    override fun A(): Short {
        // A -1 end-of-stream result is turned into a thrown J4.k_2, so callers only ever see byte
        // values from 0 to 255.
        val b = (value as InputStream).read()
        if (b == -1) throw J4.k_2()
        return b.toShort()
    }

    override fun B(call: Fb.z_2): Any {
        // Creates the future from the call, registers a callback that completes it, and returns
        // the future immediately without waiting.
        val future = Fb.h_2(call)

        call.j(R3.j(10, future))

        return future
    }

    /**
     * Copies the whole stream into the file in chunks of up to 64 KiB, using a buffer borrowed
     * from the array pool. Any IOException makes it return false. The finally block returns the
     * buffer to the pool on both paths, and a second close on an already closed FileOutputStream
     * does nothing.
     */
    override fun C(data: Any, file: File, options: A4.j): Boolean {
        val stream = data as InputStream
        val arrayPool = value as D4.g_2
        val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                fos.write(buffer, 0, read)
            }
            fos.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.g(buffer)
        }
    }

    /**
     * Returns this holder unchanged. Every override here that returns Q9.u_2 does the same and
     * ignores its argument.
     */
    override fun E(): Q9.u_2 {
        return this
    }

    override fun F(): Int {
        return (value as ContentInfo).flags
    }

    override fun i(): Int {
        return (value as ContentInfo).source
    }

    override fun H(name: oa.f_2): Q9.u_2 {
        return this
    }

    override fun I(): Q9.u_2 {
        return this
    }

    override fun G(): ContentInfo {
        return value as ContentInfo
    }

    override fun j(): ClipData {
        return (value as ContentInfo).clip
    }

    /**
     * This method and the three after it do nothing: they return null or false, or have an empty
     * body.
     */
    fun onCreateInternal(i: Int): H1.g_2? {
        return null
    }

    fun onCommand(i: Int, p1: H1.g_2?, s: String?, p3: Bundle?) {

    }

    fun onCreateChild(i: Int): H1.g_2? {
        return null
    }

    fun onTransact(i: Int, i1: Int, p3: Bundle?): Boolean {
        return false
    }

    /**
     * Resumes the stored continuation exactly once. A successful response with a body resumes with
     * that body. A successful response with a null body fails with a message naming the service
     * class and method, taken from the invocation tag stored on the request; the !! throws if that
     * tag is absent. An unsuccessful response fails with an exception wrapping it.
     */
    override fun b0(call: Fb.d_2, response: Fb.Q_2) {
        val successful = response.a.e()
        @Suppress("UNCHECKED_CAST")
        val continuation = value as Sa.i_2<Any?>
        if (successful) {
            val body = response.b
            if (body != null) {
                continuation.resumeWith(kotlin.Result.success(body))
            } else {
                val request = call.v()
                val invocation = Fb.s_2::class.java.cast(request.e[Fb.s_2::class.java])!!
                val service = invocation.a
                val error = m9.i_2("Response from " + service.name + '.' + invocation.c.name + " was null but response body type was declared as non-null")
                continuation.resumeWith(kotlin.Result.failure(error))
            }
        } else {
            continuation.resumeWith(kotlin.Result.failure(Fb.o_2(response)))
        }
    }

    override fun V(call: Fb.d_2, t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (value as Sa.i_2<Any?>).resumeWith(kotlin.Result.failure(t))
    }

    override fun a() {
    }

    /**
     * Chooses the loader by type code: 12 wraps the stored G4.D_2, 13 builds one from the stored
     * Resources, and any other code wraps this holder.
     */
    override fun j0(factory: G4.A_2): G4.t_2 {
        when (type) {
            12 -> return G4.c_2(1, (value as G4.D_2))
            13 -> {
                val unitLoader = G4.E_2.b
                val loader = G4.b_2((value as Resources), unitLoader)
                return loader
            }
            else -> return G4.G_2(this)
        }
    }

    override fun v(additionalAnnotations: R9.i_2): Q9.u_2 {
        return this
    }

    fun writeByte(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    fun writeFloat(fv: Float) {
        (value as Parcel).writeFloat(fv)
    }

    fun writeTextUnit(textUnit: Long) {
        // Writes one type byte, then the float value only when the unit type is not zero, so a
        // reader must read the float conditionally. For example, an sp unit writes byte 1 followed
        // by its float, while an unspecified unit writes only byte 0.
        val unitType = f1.o_2.b(textUnit)
        // 0 = unspecified, 1 = sp, 2 = em
        var typeCode = 0
        if (!f1.p_2.a(unitType, 0L)) {
            if (f1.p_2.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (f1.p_2.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        if (!f1.p_2.a(f1.o_2.b(textUnit), 0L)) {
            writeFloat(f1.o_2.c(textUnit))
        }
    }

    fun setState(newState: N1.Z_2) {
        var stateFlow: Va.p0_2
        var expected: Any?
        var updated: N1.Z_2
        // Compare-and-set loop: it reads the current state, computes the replacement, and retries
        // when stateFlow.i reports that another writer changed the value in between. With a cached
        // version of 3, a new state of version 5 replaces it, while version 2 keeps the current
        // state. An O_2 state is never replaced, and an unknown state type throws.
        do {
            stateFlow = value as Va.p0_2
            expected = stateFlow.value
            val current = expected as N1.Z_2
            updated = when {
                current is N1.Q_2 || current == N1.a0_2.b -> newState
                // only a newer version replaces the cached data
                current is N1.c_2 -> if (newState.a > current.a) newState else current
                current is N1.O_2 -> current
                else -> throw m9.n_2(0)
            }
        } while (!stateFlow.i(expected, updated))
    }

    fun getState(): N1.Z_2 {
        return (value as Va.p0_2).value as N1.Z_2
    }

    override fun f(o: Any?): Any? {
        val body = o as app.verification.G_2
        // A null result from the wrapped call becomes an empty Optional instead of null.
        return Optional.ofNullable((value as Fb.k_2).f(body))
    }

    override fun k(event: Int, startTimeMillis: Long, value: String?) {
        // The value parameter shadows the field, so this.value is needed to reach the analytics
        // holder. The duration is the wall-clock time elapsed since startTimeMillis.
        val duration = System.currentTimeMillis() - startTimeMillis
        val analytics = (this.value as C5.h_2).h
        analytics.q(event, duration, null, null, value)
    }

    override fun h(event: Int, startTimeMillis: Long) {
        val duration = System.currentTimeMillis() - startTimeMillis
        val analytics = (value as C5.h_2).h
        analytics.p(event, duration)
    }

    override fun n(): Type {
        return value as Type
    }

    override fun build(): Q9.v_2 {
        return value as Ha.b_2
    }

    override fun r(kind: Q9.c_2): Q9.u_2 {
        return this
    }

    override fun p(): Q9.u_2 {
        return this
    }

    override fun y(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m_2(1, uri, value as ContentResolver)
    }

    override fun t(): Q9.u_2 {
        return this
    }

    /**
     * Paints each window found by the scanner in the order returned, so later windows cover
     * earlier ones. A dimming window darkens everything painted before it. A scanner failure
     * yields an empty list. An exception during the loop silently stops processing the remaining
     * windows.
     */
    fun drawDimmedWindows(activity: Activity, canvas: Canvas, hiddenContentBoundsMutableList: MutableList<Any?>?) {
        val scanner = value as J8.c_2
        @Suppress("UNCHECKED_CAST")
        val windows: List<J8.a_2> = try {
            scanner.b(activity) as List<J8.a_2>
        } catch (e: Exception) {
            ArrayList()
        }
        if (!windows.isEmpty()) {
            try {
                for (window in windows) {
                    val params = window.c
                    val windowType = params.type
                    // windows of type 2 or 1003 with FLAG_DIM_BEHIND darken everything drawn below them
                    val isDimmingType = windowType == 2 || windowType == 1003
                    val dimsBehind = (params.flags and 2) != 0
                    if (isDimmingType && dimsBehind) {
                        val dimAmount = params.dimAmount
                        // Dim amounts from 0 to 1 map to an alpha from 0 to 255, so 0.5 gives a
                        // black overlay with alpha 127.
                        if (dimAmount > 0.0f) {
                            canvas.drawColor(
                                Color.argb((dimAmount * 255.0f).toInt(), 0, 0, 0)
                            )
                        }
                    }

                    drawViewToCanvas(canvas, window)

                    // Hidden-content bounds are collected only when the caller supplies a list.
                    // The shared I8.a_2 instance is created lazily before each use.
                    if (hiddenContentBoundsMutableList != null) {
                        if (I8.a_2.s == null) {
                            I8.a_2.s = I8.a_2()
                        }
                        val manager = I8.a_2.s!!

                        val finder = manager.f
                        val rootData = A8.f_2(window.a, Rect(), WindowManager.LayoutParams())
                        if (I8.a_2.s == null) {
                            I8.a_2.s = I8.a_2()
                        }
                        val currentManager = I8.a_2.s!!

                        val hiddenBounds = finder.e(rootData, currentManager.j.n)
                        hiddenContentBoundsMutableList.addAll(hiddenBounds)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun b(source: T9.v_2): Q9.u_2 {
        return this
    }

    override fun q(type: Fa.z_2): Q9.u_2 {
        return this
    }

    override fun e(modality: Q9.A_2): Q9.u_2 {
        return this
    }

    override fun g(visibility: Q9.p_2): Q9.u_2 {
        return this
    }

    @Throws(IOException::class)
    override fun m(): Int {
        // Reads two bytes big-endian, so bytes 0x12 and 0x34 give 0x1234 (4660). It throws if
        // either byte is missing.
        var i = 0
        for (step in 0..1) {
            i = (i shl 8) or A().toInt()
        }
        return i
    }

    @Throws(IOException::class)
    override fun z(sources: ByteArray, byteCount: Int): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            lastRead = (value as InputStream).read(sources, totalRead, byteCount - totalRead)
            if (lastRead == -1) {
                break
            }
            totalRead += lastRead
        }
        if (totalRead == 0 && lastRead == -1) {
            throw J4.k_2()
        }
        return totalRead
    }

    @Throws(IOException::class)
    override fun d(byteCount: Long): Long {
        if (byteCount < 0L) return 0L
        var remaining = byteCount
        while (remaining > 0) {
            val stream = value as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                if (stream.read() == -1) {
                    break
                }
                remaining--
            }
        }
        return byteCount - remaining
    }

    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    override fun toString(): String {
        return when (type) {
            10 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun w(): Q9.u_2 {
        return this
    }

    override fun s(): Q9.u_2 {
        return this
    }

    override fun u(owner: Q9.f_2): Q9.u_2 {
        return this
    }

    override fun o(): Any {
        // Rewinds the shared buffer to position 0 and returns the same buffer, so each caller
        // starts reading at its beginning.
        val buffer = value as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun lock() {
        (value as ReentrantLock).lock()
    }

    override fun l(): Any {
        // The stored entry's c and d fields must hold a U5.i_2 and an S1.q_2, or the casts throw.
        val entry = value as C4.m_2
        return C4.j(entry.c as U5.i_2, entry.d as S1.q_2)
    }

    override fun c(parameters: List<*>): Q9.u_2 {
        return this
    }

    override fun x(parameters: List<*>): Q9.u_2 {
        return this
    }
}
