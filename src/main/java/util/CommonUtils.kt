package util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object CommonUtils {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The built-ins file's version at the head of [stream]: its count of ints, then the ints (BuiltInsBinaryVersion.readFrom). */
    @JvmStatic
    fun readBinaryVersion(stream: InputStream): BuiltInsBinaryVersion {
        val input = DataInputStream(stream)
        return BuiltInsBinaryVersion(*IntArray(input.readInt()) { input.readInt() })
    }
}
