/*
 * Turns each ToolType object into its name and back so Compose can save and restore the chosen
 * tool set. The names in save and restore must match, since restore throws on any string it
 * doesn't list.
 */
package app.editing.tools

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.Saver

internal object ToolTypeMapper : Saver<ToolType, String> {

    override fun restore(value: String): ToolType {
        return when (value) {
            "EditTools" -> EditTools
            "EnhanceTools" -> EnhanceTools
            "BeautifyTools" -> BeautifyTools
            "FaceEnhanceTools" -> FaceEnhanceTools
            else -> throw IllegalArgumentException("Unknown type: $value")
        }
    }

    override fun SaverScope.save(value: ToolType): String {
        return when (value) {
            is EnhanceTools -> "EnhanceTools"
            is EditTools -> "EditTools"
            is FaceEnhanceTools -> "FaceEnhanceTools"
            is BeautifyTools -> "BeautifyTools"
        }
    }
}
