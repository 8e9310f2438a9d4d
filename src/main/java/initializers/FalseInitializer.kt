package initializers

import androidx.compose.runtime.mutableStateOf

/**
 * A saveable start state of the merged nav renderer's screens that starts off ([kind] 17 the avatar
 * setup's photo picked, 18 its leave dialog shown, 20 the batch gallery's limit dialog shown).
 */
class FalseInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}
