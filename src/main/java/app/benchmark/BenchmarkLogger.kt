/*
 * Turns one engine run into a keyed record of time, image size, GPU flags and face count. It then
 * looks in the shared initTimings map for a "landmarks" entry; this object only reads that map.
 */
package app.benchmark

import android.util.Size

object BenchmarkLogger {
    @JvmField
    val initTimings = LinkedHashMap<String, Any>()

    @JvmStatic
    fun logEngineTimings(
        timeMs: Long,
        imageSize: Size,
        detectionGpu: Boolean,
        landmarksGpu: Boolean,
        numFaces: Int
    ) {
        // image_size is width then height, so a 640 by 480 Size gives "640x480".
        val data = mapOf(
            "time_ms" to timeMs,
            "image_size" to "${imageSize.width}x${imageSize.height}",
            "detection_gpu" to detectionGpu,
            "landmarks_gpu" to landmarksGpu,
            "num_faces" to numFaces
        )
        data.toString()
        gb0.a_2.a.j0("EngineBenchmark")
        a0.f_2.e0()

        val timings = initTimings
        if (timings.containsKey("landmarks")) {
            // The merged map is built but not used any further.
            mapOf("init" to timings["landmarks"]) + data
        }
    }
}
