package app.state3

import androidx.compose.runtime.MutableState as i1_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import de.b_2

/**
 * Target that publishes a loaded bitmap to a state holder and clears it when the load is cleared.
 */
class BitmapTarget(
    private val bitmapState: i1_2<v3.e_2?>
) : b_2<Bitmap>() {
    override fun b(resource: Bitmap) {
        // A new wrapper object is assigned so the state holder publishes the bitmap.
        bitmapState.value = v3.e_2(resource)
    }

    /**
     * Null drops the held bitmap once the load is cleared.
     */
    override fun e(placeholder: Drawable?) {
        bitmapState.value = null
    }
}
