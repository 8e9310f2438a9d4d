// kotlin-reflect's built-ins version reader and the boost packs' progress layer, under the shrunk name the tree calls.
package yh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object b_2 {
    /** The version at the head of a built-ins stream. */
    @JvmStatic
    fun D(stream: InputStream): BuiltInsBinaryVersion = (BuiltInsBinaryVersion::class.java.getField("Companion").get(null) as BuiltInsBinaryVersion.Companion).readFrom(stream)

    /** The boost packs' purchase in progress (PurchaseHeader): a dimmed layer with a spinner over the sheet. */
    @Composable
    fun d(modifier: Modifier) {
        Box(modifier.background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}
