/*
 * Holds a full-screen processing overlay and font file helpers. ProcessingOverlay dims the screen
 * and consumes clicks on it. It shows an animation and, when both a result and a label are known,
 * a status line with a hint below it. copyRawResource and copyStreamToFile write into a cache file
 * such as one from createTempFontFile and close streams quietly. mapFontFile maps a content URI
 * into memory read-only, and unionOf merges what each element's b() returns.
 */
package app.bottombar

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import Q.u2_2
import app.common.IndexedAction
import app.overlay.OverlayRestart
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.HashSet
import n7.u0_2

object TypefaceFileUtil {
    private const val TAG = "TypefaceCompatUtil"
    private const val MAX_ATTEMPTS = 100

    fun ProcessingOverlay(success: Boolean?, labelRes: Int?, composer: W.o_2, changed: Int) {
        composer.V(2018597667)
        if (((changed or (if (composer.g(success)) 4 else 2) or (if (composer.g(labelRes)) 32 else 16)) and 0x13) == 18 &&
            composer.x()
        ) {
            composer.N()
        } else {
            val composition = u0_2.W(j4.m_2(2131886093), composer)
            // true and false each map to their own string resource; null leaves no status.
            val statusRes: Int? = when (success) {
                true -> 2131952337
                false -> 2131952336
                null -> null
            }
            composer.T(1111497944)
            // Text is formatted only when both ids are present, with the label string as the
            // format argument; otherwise the status block below is left out.
            val statusText = if (statusRes != null && labelRes != null) {
                z0.c_2.r0(statusRes, arrayOf<Any>(z0.c_2.q0(labelRes, composer)), composer)
            } else {
                null
            }
            composer.p(false)
            val modifier = i0.m_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            composer.T(1111505340)
            var onClick = composer.H()
            // The click handler depends on no input, so it is created only while the slot holds
            // W.k_2.a.
            if (onClick === W.k_2.a) {
                onClick = IndexedAction(24)
                composer.e0(onClick)
            }
            composer.p(false)
            // Dimmed full-screen layer that consumes clicks
            val overlayModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.a_2.d(fillMaxSize, false, null, onClick as Function0<*>, 6),
                p0.q_2.b(0.8F, p0.q_2.b), p0.m_2.a
            )
            val measurePolicy = C.y_2.a(C.k_2.d, i0.c_2.n, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = i0.a_2.c(composer, overlayModifier)
            val constructor = H0.i_2.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            W.b_2.A(composer, measurePolicy, H0.i_2.e)
            W.b_2.A(composer, localMap, H0.i_2.d)
            val setCompositeKeyHash = H0.i_2.f
            if (composer.O || composer.H() != compositeKeyHash) {
                o2.u_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            W.b_2.A(composer, materialized, H0.i_2.c)
            i2.c_2.o(
                composition.value as f4.a_2, androidx.compose.foundation.layout.d_2.i(modifier, 64f), composer, 1573296
            )
            composer.T(-192790288)
            // After the animation come C.c_2.b with 20f, the status text with 0.6F in its
            // modifier, C.c_2.b with 12f, and the hint with 0.7F applied to the text color.
            if (statusText != null) {
                C.c_2.b(composer, androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 20f, 0.0F, 0.0F, 13))
                val statusModifier = androidx.compose.foundation.layout.d_2.c(modifier, 0.6F)
                val textColor = p0.q_2.e
                u2_2.b(
                    statusText, statusModifier, textColor, z0.c_2.j0(20), W0.t_2.l, 0L, null, d1.k_2(3), 0L, 0, false,
                    0, 0, null, null, composer, 200112, 0, 130512
                )
                C.c_2.b(composer, androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 12f, 0.0F, 0.0F, 13))
                val hintModifier = androidx.compose.foundation.layout.d_2.c(modifier, 0.6F)
                u2_2.b(
                    z0.c_2.q0(2131952334, composer), hintModifier, p0.q_2.b(0.7F, textColor), z0.c_2.j0(16),
                    W0.t_2.i, 0L, null, d1.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130512
                )
            }
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = OverlayRestart(changed, 5, success, labelRes)
        }
    }

    fun copyRawResource(cacheFile: File, resources: Resources, id: Int) =
        resources.openRawResource(id).let { inputStream ->
            try {
                // The input stream is closed in finally, whether the copy returns or throws; the
                // result is copyStreamToFile's Boolean.
                copyStreamToFile(cacheFile, inputStream)
            } finally {
                closeQuietly(inputStream)
            }
        }

    fun copyStreamToFile(cacheFile: File, inputStream: InputStream?) =
        StrictMode.allowThreadDiskWrites().let { policy ->
            var outputStream: FileOutputStream? = null
            // The thread policy returned by allowThreadDiskWrites is restored in finally after the
            // copy.
            try {
                // false opens the file for overwriting, so any earlier contents are truncated.
                outputStream = FileOutputStream(cacheFile, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Chunks of up to 1024 bytes are written until read returns -1. A null stream
                // throws NullPointerException, which this catch does not handle, though finally
                // still runs.
                while (inputStream!!.read(buffer).also { bytesRead = it } != -1)
                    outputStream.write(buffer, 0, bytesRead)
                true
            } catch (e: IOException) {
                // Only IOException turns into false, and the partly written file stays in place.
                Log.e(TAG, "Error copying resource contents to temp file: " + e.message)
                false
            } finally {
                closeQuietly(outputStream)
                StrictMode.setThreadPolicy(policy)
            }
        }

    fun closeQuietly(closeable: Closeable?) {
        // A null closeable is ignored and an IOException from close is dropped; other exceptions
        // still propagate.
        if (null != closeable)
            try {
                closeable.close()
            } catch (e: IOException) {
            }
    }

    fun createTempFontFile(context: Context): File? =
        context.cacheDir?.let { cacheDir ->
            ".font${Process.myPid()}-${Process.myTid()}-".let { prefix ->
                for (i in 0 until MAX_ATTEMPTS)
                    try {
                        // Names join process id, thread id and an index, so pid 1234 and tid 1240
                        // give .font1234-1240-0, then -1 and so on. A false from createNewFile or
                        // an IOException moves on to the next index. After 100 failures, or with
                        // no cache directory, the result is null.
                        File(cacheDir, "$prefix$i").let { cacheFile ->
                            if (cacheFile.createNewFile()) return cacheFile
                        }
                    } catch (e: IOException) {
                    }
                null
            }
        }

    /**
     * A null from any element's b() makes the whole function return null at once. addAll's Boolean
     * is never null, so the elvis fires only then, and an empty iterable yields an empty set.
     */
    fun Iterable<ya.n_2>.unionOf(): HashSet<Any?>? =
        HashSet<Any?>().let { result ->
            forEach { n ->
                n
                    .b()
                    ?.let { result.addAll(it as Iterable<*>)
                    }
                    ?: return null
            }
            result
        }

    fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? =
        try {
            // A null from openFileDescriptor gives null. Otherwise the whole file from 0 to its
            // size is mapped, and use closes both the stream and the descriptor afterwards.
            context
                .contentResolver
                .openFileDescriptor(uri, "r", null)
                ?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor)
                        .use { fileInputStream ->
                            fileInputStream
                                .channel
                                .let { channel ->
                                    channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
                                }
                        }
                }
        } catch (e: IOException) {
            // FileNotFoundException is an IOException, so a URI that cannot be opened also yields
            // null.
            null
        }
}
