// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.interaction

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource

/**
 * Keeps [isActive] true while [interactionSource] holds a press that was neither released nor
 * cancelled (Compose's collectIsPressedAsState rule); runs until cancelled.
 */
suspend fun trackInteractions(
    interactionSource: InteractionSource,
    isActive: androidx.compose.runtime.MutableState<Boolean>
) {
    val presses = mutableListOf<androidx.compose.foundation.interaction.PressInteraction.Press>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is androidx.compose.foundation.interaction.PressInteraction.Press -> presses.add(interaction)
            is androidx.compose.foundation.interaction.PressInteraction.Release -> presses.remove(interaction.press)
            is androidx.compose.foundation.interaction.PressInteraction.Cancel -> presses.remove(interaction.press)
        }
        isActive.value = presses.isNotEmpty()
    }
}
