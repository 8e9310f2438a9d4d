/*
 * A PromptAction carrying an AspectRatio; as a data class, instances with equal ratios compare
 * equal.
 */
package app.wellevex

import ai.params.AspectRatio

data class SelectAspectRatio(
    val aspectRatio: AspectRatio,
) : PromptAction
