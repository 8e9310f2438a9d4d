// Stand-in for the native MNN inference engine (libmnn_engine.so) and the face-detection model
// it runs (absent here). A net is any model file; a session has one input tensor "images"
// ([1,3,H,W], RGB in 0..1) and one output tensor of boxes ([1,N,5]: cx, cy, w, h, score, in input
// pixels). Running a session finds the skin-coloured pixels of the input and reports their
// largest connected region as a face when it is large and compact enough; no region gives no box.
package tap.photo.boost.restoration.nativemakeup

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object MnnStandIn {
    private const val INPUT_SIZE = 320
    private const val MAX_BOXES = 4

    private class Tensor(val dims: IntArray) {
        val data = FloatArray(dims.fold(1) { a, b -> a * b })
    }

    private class Session(val input: Tensor, val output: Tensor)

    private val handles = AtomicLong(0)
    private val nets = ConcurrentHashMap<Long, String>()
    private val sessions = ConcurrentHashMap<Long, Session>()
    private val tensors = ConcurrentHashMap<Long, Tensor>()

    fun nativeCreateNetFromFile(modelName: String?): Long {
        if (modelName == null || !File(modelName).isFile) return 0L
        return handles.incrementAndGet().also { nets[it] = modelName }
    }

    fun nativeCreateSession(netPtr: Long): Long {
        if (!nets.containsKey(netPtr)) return 0L
        val session = Session(Tensor(intArrayOf(1, 3, INPUT_SIZE, INPUT_SIZE)), Tensor(intArrayOf(1, MAX_BOXES, 5)))
        val id = handles.incrementAndGet()
        sessions[id] = session
        tensors[handles.incrementAndGet().also { inputIds[id] = it }] = session.input
        tensors[handles.incrementAndGet().also { outputIds[id] = it }] = session.output
        return id
    }

    private val inputIds = ConcurrentHashMap<Long, Long>()
    private val outputIds = ConcurrentHashMap<Long, Long>()

    fun nativeGetSessionInput(sessionPtr: Long): Long = inputIds[sessionPtr] ?: 0L

    fun nativeGetSessionOutput(sessionPtr: Long): Long = outputIds[sessionPtr] ?: 0L

    fun nativeTensorGetDimensions(tensorPtr: Long): IntArray? = tensors[tensorPtr]?.dims?.copyOf()

    fun nativeTensorGetData(tensorPtr: Long, dest: FloatArray?): Int {
        val tensor = tensors[tensorPtr] ?: return -1
        if (dest == null) return tensor.data.size
        val n = minOf(dest.size, tensor.data.size)
        System.arraycopy(tensor.data, 0, dest, 0, n)
        return n
    }

    /** Writes the bitmap (already width x height) into the NCHW tensor as RGB in 0..1. */
    fun nativePreprocessToNCHW(srcBitmap: Bitmap, tensorPtr: Long, width: Int, height: Int): Boolean {
        val tensor = tensors[tensorPtr] ?: return false
        val (h, w) = tensor.dims[2] to tensor.dims[3]
        if (width != w || height != h || srcBitmap.width != w || srcBitmap.height != h) return false
        val pixels = IntArray(w * h)
        srcBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val plane = w * h
        for (i in 0 until plane) {
            val p = pixels[i]
            tensor.data[i] = StandInPixels.r(p) / 255f
            tensor.data[plane + i] = StandInPixels.g(p) / 255f
            tensor.data[2 * plane + i] = StandInPixels.b(p) / 255f
        }
        return true
    }

    /** A classic RGB skin-colour rule (bright, red above green above blue, enough spread). */
    private fun isSkin(r: Int, g: Int, b: Int): Boolean =
        r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15 && r - g > 15

    fun nativeRunSession(sessionPtr: Long): Int {
        val session = sessions[sessionPtr] ?: return -1
        val (h, w) = session.input.dims[2] to session.input.dims[3]
        val plane = w * h
        val data = session.input.data
        val skin = BooleanArray(plane) {
            isSkin((data[it] * 255).toInt(), (data[plane + it] * 255).toInt(), (data[2 * plane + it] * 255).toInt())
        }
        // Connected regions of skin pixels (4-neighbours), largest first.
        val seen = BooleanArray(plane)
        val regions = mutableListOf<IntArray>() // minX, minY, maxX, maxY, count
        val stack = IntArray(plane)
        for (start in 0 until plane) {
            if (!skin[start] || seen[start]) continue
            var top = 0
            stack[top++] = start
            seen[start] = true
            val r = intArrayOf(w, h, -1, -1, 0)
            while (top > 0) {
                val i = stack[--top]
                val x = i % w
                val y = i / w
                r[0] = minOf(r[0], x); r[1] = minOf(r[1], y); r[2] = maxOf(r[2], x); r[3] = maxOf(r[3], y); r[4]++
                if (x > 0 && skin[i - 1] && !seen[i - 1]) { seen[i - 1] = true; stack[top++] = i - 1 }
                if (x < w - 1 && skin[i + 1] && !seen[i + 1]) { seen[i + 1] = true; stack[top++] = i + 1 }
                if (y > 0 && skin[i - w] && !seen[i - w]) { seen[i - w] = true; stack[top++] = i - w }
                if (y < h - 1 && skin[i + w] && !seen[i + w]) { seen[i + w] = true; stack[top++] = i + w }
            }
            regions += r
        }
        val out = session.output.data
        out.fill(0f)
        regions.sortByDescending { it[4] }
        var n = 0
        for (r in regions) {
            if (n == MAX_BOXES) break
            val bw = r[2] - r[0] + 1
            val bh = r[3] - r[1] + 1
            // A face: at least 1% of the picture, roughly as tall as wide, mostly filled with skin.
            val fill = r[4].toFloat() / (bw * bh)
            val aspect = bh.toFloat() / bw
            if (r[4] < plane / 100 || aspect < 0.6f || aspect > 2.2f || fill < 0.45f) continue
            val base = n * 5
            out[base] = r[0] + bw / 2f
            out[base + 1] = r[1] + bh / 2f
            out[base + 2] = bw.toFloat()
            out[base + 3] = bh.toFloat()
            out[base + 4] = (0.5f + fill / 2f).coerceAtMost(1f)
            n++
        }
        return 0
    }
}
