/*
 * Saves a Tool as the fixed name of its kind and restores that name to the matching value, so a
 * Tool can be kept in Compose saved state.
 */
package app.tools

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object ToolTypeConverter : Saver<Tool, String> {
   override fun SaverScope.save(value: Tool) = when (value) {
      is MainTools -> "MainTools"
      is EditTools -> "EditTools"
      is FaceEnhanceTools -> "FaceEnhanceTools"
      is BeautifyTools -> "BeautifyTools"
      is BokehTools -> "BokehTools"
   }

   /**
    * Accepts only the five names save writes; any other string throws IllegalArgumentException.
    */
   override fun restore(value: String) = when (value) {
      "MainTools" -> MainTools
      "EditTools" -> EditTools
      "FaceEnhanceTools" -> FaceEnhanceTools
      "BeautifyTools" -> BeautifyTools
      "BokehTools" -> BokehTools
      else -> throw IllegalArgumentException("Unknown type: $value")
   }
}
