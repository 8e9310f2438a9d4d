package engine

import face.detect.FaceDetectionResult
import java.nio.ByteBuffer
import java.nio.ByteOrder
import tap.photo.boost.restoration.nativemakeup.MakeupEngine.MakeupEngine

/** The app's one makeup engine, made on first use. */
object EngineHolder {
    private val engine by lazy { MakeupEngineHandle(MakeupEngine.create()) }

    @JvmStatic
    fun engine(): MakeupEngineHandle = engine
}

/** A makeup engine under its native [address]. */
class MakeupEngineHandle(val address: Long) {
    /**
     * Hands the engine the faces of the image at [image] (a Mat's address): per face its box, its 68
     * points and its two pupils, 592 bytes little-endian (as MakeupConfig.initEngine lays them out).
     */
    fun applyAllTools(image: Long, faces: Array<FaceDetectionResult>) {
        val bytes = ByteBuffer.allocate(faces.size * 592).order(ByteOrder.LITTLE_ENDIAN)
        for (face in faces) {
            val info = face.faceInfo
            bytes.putInt(info.rect.left).putInt(info.rect.top).putInt(info.rect.right).putInt(info.rect.bottom)
            for (index in 0 until 68) bytes.putFloat(info.landmarks[index].x).putFloat(info.landmarks[index].y)
            for (index in 0 until 2) {
                val pupil = info.pupils?.getOrNull(index)
                bytes.putInt(pupil?.pupilX ?: 0).putInt(pupil?.pupilY ?: 0).putInt(pupil?.radius ?: 0).putFloat(0f)
            }
        }
        MakeupEngine.Initialize(address, image, bytes.array(), faces.size, 0, false)
    }
}
