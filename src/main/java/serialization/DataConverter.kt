// WorkManager's Room converter of a work's data, under the name app/ui/gallery/DispatchingLambda calls.
package serialization

import androidx.work.Data

object DataConverter {
    @JvmStatic
    fun toByteArray(data: Data): ByteArray = data.toByteArray()
}
