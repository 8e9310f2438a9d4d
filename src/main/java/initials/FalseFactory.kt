package initials

import androidx.compose.runtime.mutableStateOf

/** A saveable start state that starts off ([kind] 12: the video result's pick of a new video under way). */
class FalseFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}
