/*
 * Owns one matting engine handle and passes create, process and release calls to
 * MattingEngineStandIn, with a handle of 0 meaning none is held. The companion creates handles and
 * runs processing, while releaseEngine or finalize frees the stored handle.
 */
package ru.selvitra.matting

class MattingNative {

    @JvmField
    var nativeHandle: Long = 0

    fun releaseEngine() {
        if (nativeHandle != 0L) {
            release(nativeHandle)
            // Zeroing the handle after release makes a later releaseEngine or finalize skip it, so
            // each handle is freed once.
            nativeHandle = 0
        }
    }

    @Synchronized
    fun finalize() {
        if (nativeHandle != 0L) {
            release(nativeHandle)
            nativeHandle = 0
        }
    }

    companion object {

        @JvmStatic
        fun createEngine(path: String): Long {
            val result = create(path, "Failed to create engine instance", false, false)
            return result
        }

        @JvmStatic
        fun processFrames(handle: Long, frame1: Long, frame2: Long): Boolean {
            val success = process(handle, frame1, frame2)

            return success
        }

        @JvmStatic
        private fun create(
            modelPath: String?,
            configPath: String?,
            useGpu: Boolean,
            removeBackground: Boolean
        ): Long = MattingEngineStandIn.create(modelPath, configPath, useGpu, removeBackground)

        @JvmStatic
        private fun process(processorPtr: Long, bitmap1Ptr: Long, bitmap2Ptr: Long): Boolean =
            MattingEngineStandIn.process(processorPtr, bitmap1Ptr, bitmap2Ptr)

        @JvmStatic
        private fun release(processorPtr: Long) = MattingEngineStandIn.release(processorPtr)
    }
}
