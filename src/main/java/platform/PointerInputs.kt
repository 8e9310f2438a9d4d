package platform

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Compose's NoInspectorInfo under the name the lowered modifiers read. */
object PointerInputs {
    @JvmField
    val NO_INSPECTOR_INFO: InspectorInfo.() -> Unit = NoInspectorInfo

    /** The same, under the name the panel lambdas read. */
    @JvmField
    val none: InspectorInfo.() -> Unit = NoInspectorInfo

    /** The same, under the name ComposeBlockLambda reads (as input.PointerInputs). */
    @JvmField
    val Default: InspectorInfo.() -> Unit = NoInspectorInfo
}
