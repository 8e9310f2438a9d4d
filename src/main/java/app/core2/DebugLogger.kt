package app.core2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.LinkedList

/** Handles logging to a file if enabled. */
class DebugLogger(private val debugLogFile: File, private val ioDispatcher: CoroutineDispatcher) {
    var enabled = false
    private val mutex = Mutex()
    private val pending = LinkedList<String>()

    init {
        try {
            debugLogFile.parentFile?.mkdirs()
            // createNewFile leaves an existing file untouched, so earlier log contents survive a
            // new instance.
            debugLogFile.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Trims the log file if it exceeds size limit. */
    fun trimLogFile() {
        val maxSize = 1_000_000L
        val maxLines = 250

        try {
            // Files under 1,000,000 bytes are left alone. At or above that size, only the last
            // 250 lines are kept.
            if (debugLogFile.length() < maxSize) return

            val tempFile = File(debugLogFile.parent, "temp_${debugLogFile.name}")
            try {
                // Copies the last maxLines lines into the temp file while streaming the original
                debugLogFile.useLines { lines ->
                    val tail = ArrayDeque<String>()
                    lines.forEach { line ->
                        tail.addLast(line)
                        if (tail.size > maxLines.coerceAtLeast(0)) tail.removeFirst()
                    }
                    tempFile.bufferedWriter().use { writer ->
                        tail.forEach {
                            writer.write(it)
                            writer.newLine()
                        }
                    }
                }
                // The original is removed first so the temp file can take over its name.
                if (!debugLogFile.delete()) throw IOException("Failed to delete original file")
                // Rename temp file back
                if (!tempFile.renameTo(debugLogFile)) throw IOException("Failed to rename temp file")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Appends a log message to the debug file. */
    fun appendLog(logMessage: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // The flag is read when the coroutine runs on Main, not when appendLog is called.
            if (!enabled) return@launch
            withContext(ioDispatcher) { // Write on IO dispatcher
                // The lock allows one append-and-trim at a time, so a trim's delete and rename
                // never interleave with another write.
                mutex.withLock {
                    runCatching {
                        debugLogFile.appendText("$logMessage\n")
                        trimLogFile() // Trim after appending
                    }.onFailure { e ->
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
