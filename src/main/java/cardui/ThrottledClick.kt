// A card's click that lets through only one tap in each [interval] ms ([lastClick] holds the last handled time).
package cardui

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState

class ThrottledClick(private val interval: Long, private val onClick: () -> Unit, private val lastClick: MutableLongState) : () -> Unit {
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue < interval) return
        lastClick.longValue = now
        onClick()
    }
}
