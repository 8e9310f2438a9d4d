/*
 * Holds an optional transformation id and prompt; either may be null.
 */
package app.ai.nav

data class MivoViaArguments(
    val regenerateTransformationId: String?,
    val regeneratePrompt: String?,
)
