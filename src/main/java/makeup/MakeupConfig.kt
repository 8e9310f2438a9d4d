/*
 * Reads a daily limit from remote config and packs face landmark data into one little-endian byte
 * buffer for the native makeup engine's Initialize call. Each face takes a fixed 592-byte record,
 * written in array order. The RemoteConfig constructor must run before initEngine, because
 * Initialize receives the raw dailyLimit field.
 */
package makeup

import app.util.AppUtils
import config.RemoteConfig
import face.FaceLandmarks
import tap.photo.boost.restoration.nativemakeup.MakeupEngine.MakeupEngine

class MakeupConfig {
    /**
     * Stays 0 when the no-arg constructor is used, and getDailyLimit reports 0 as 20.
     */
    @JvmField
    var dailyLimit = 0L

    constructor(remoteConfig: RemoteConfig) {
        dailyLimit = remoteConfig.getLong("android_enhance_daily_limit")
    }

    constructor()

    /**
     * The array must not hold more entries than faceCount, because the buffer is sized by
     * faceCount and an extra face would make arraycopy throw.
     */
    fun initEngine(handle: Long, array: Array<FaceLandmarks>, faceCount: Int) {
        // Each face takes 592 bytes: rect (16), 68 points (544) and 2 markers (32).
        val byteArray: ByteArray = ByteArray(faceCount * 592)
        // Moves 16 + 68 * 8 + 2 * 16 = 592 bytes for each face, so face k starts at k * 592.
        var pos = 0
        // One 4-byte scratch buffer serves every int write, and it is copied out before the next
        // write overwrites it.
        val bytes4 = ByteArray(4)
        for (item in array) {
            AppUtils.writeIntLittleEndian(item.result.rect.left, bytes4)
            System.arraycopy(bytes4, 0, byteArray, pos, 4)

            AppUtils.writeIntLittleEndian(item.result.rect.top, bytes4)
            System.arraycopy(bytes4, 0, byteArray, pos + 4, 4)

            AppUtils.writeIntLittleEndian(item.result.rect.right, bytes4)
            System.arraycopy(bytes4, 0, byteArray, pos + 8, 4)

            AppUtils.writeIntLittleEndian(item.result.rect.bottom, bytes4)
            System.arraycopy(bytes4, 0, byteArray, pos + 12, 4)

            pos += 16

            // Exactly 68 points are read, each stored as x then y floats.
            for (index in 0 until 68) {
                val point = item.result.points[index]
                var bytes = AppUtils.floatToLittleEndianBytes(point.x)
                System.arraycopy(bytes, 0, byteArray, pos, 4)
                bytes = AppUtils.floatToLittleEndianBytes(point.y)
                System.arraycopy(bytes, 0, byteArray, pos + 4, 4)
                pos += 8
            }

            for (index in 0 until 2) {
                val mark = item.result.markers[index]
                AppUtils.writeIntLittleEndian(mark.first, bytes4)
                System.arraycopy(bytes4, 0, byteArray, pos, 4)

                AppUtils.writeIntLittleEndian(mark.second, bytes4)
                System.arraycopy(bytes4, 0, byteArray, pos + 4, 4)

                AppUtils.writeIntLittleEndian(mark.third, bytes4)
                System.arraycopy(bytes4, 0, byteArray, pos + 8, 4)

                // The fourth 4-byte slot of every marker is always written as 0f.
                val value = AppUtils.floatToLittleEndianBytes(0f)
                System.arraycopy(value, 0, byteArray, pos + 12, 4)

                pos += 16
            }
        }

        // Passes dailyLimit unmapped, so a 0 or -1 from config reaches the engine as is; two faces
        // give a 1184-byte buffer.
        MakeupEngine.Initialize(dailyLimit, handle, byteArray, faceCount, 0, false)
    }

    fun getDailyLimit() : Int {
        // For example, 0 gives 20, -1 gives 20 and 35 gives 35; values outside the Int range are
        // truncated by toInt.
        return if (dailyLimit == 0L || dailyLimit == -1L) 20 else dailyLimit.toInt()
    }
}
