// The main tools of the bottom bar, in the order the bar shows them: the result's first five tools.
package tool

import app.tool.intent.BeautifyEntry
import app.tool.intent.BokehEntry
import app.tool.intent.EditEntry
import app.tool.intent.FaceEnhancer
import app.tool.intent.LowLightFix
import app.tools.Tool

val FirstMainTool: Tool get() = FaceEnhancer.INSTANCE
val SecondMainTool: Tool get() = BokehEntry.INSTANCE
val ThirdMainTool: Tool get() = BeautifyEntry.INSTANCE
val FourthMainTool: Tool get() = EditEntry.INSTANCE
val FifthMainTool: Tool get() = LowLightFix.INSTANCE
