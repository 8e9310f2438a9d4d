package app.enhance.ui

import android.net.Uri
import app.tool.intent.BeautifyBase
import app.tool.intent.BeautifyTool
import app.tool.intent.BlurEdit
import app.tool.intent.BrightenEdit
import app.tool.intent.ColorizeEdit
import app.tool.intent.ContrastEdit
import app.tool.intent.CropEdit
import app.tool.intent.FiltersEdit
import app.tool.intent.RemoveEdit
import app.tool.intent.SharpenTool
import app.tool.intent.SmoothTool
import app.tool.intent.ValmerenEdit
import app.tool.intent.EyeBeautify
import app.tool.intent.SharpenBeautify
import app.tool.intent.SlimBeautify
import app.tool.intent.SmoothBeautify
import app.tool.intent.WhitenBeautify

/** The beautify tools, as the makeup engine offers them. */
val BEAUTIFY_TOOLS: List<BeautifyBase> =
    listOf(EyeBeautify.INSTANCE, SlimBeautify.INSTANCE, SmoothBeautify.INSTANCE, SharpenBeautify.INSTANCE, WhitenBeautify.INSTANCE)

/** The edit tools of the result, in the order the result screen offers them. */
val EDIT_TOOLS: List<BeautifyTool> = listOf(
    CropEdit.INSTANCE, BrightenEdit.INSTANCE, ContrastEdit.INSTANCE, FiltersEdit.INSTANCE, SharpenTool.INSTANCE,
    SmoothTool.INSTANCE, BlurEdit.INSTANCE, RemoveEdit.INSTANCE, ValmerenEdit.INSTANCE, ColorizeEdit.INSTANCE,
)

/**
 * The route of the editor tool [tool] over [before] and [after] (crop takes both images, the others [after]), for the
 * editing-tools screen's EditingToolsViewModel.openTool (DestinationScreen kind 5); the result opens its tools
 * through AnalyticsEventAction.
 */
fun editToolRoute(tool: BeautifyTool, before: Uri, after: Uri): String? {
    val image = Uri.encode(after.toString())
    return when (tool) {
        is CropEdit -> "CropDestination/${Uri.encode(before.toString())}/$image"
        is BrightenEdit -> "BrightenDestination/$image"
        is ContrastEdit -> "ContrastDestination/$image"
        is FiltersEdit -> "FiltersDestination/$image"
        is SharpenTool -> "SharpenDestination/$image"
        is SmoothTool -> "SmoothDestination/$image"
        is BlurEdit -> "BlurDestination/$image"
        is RemoveEdit -> "RemoveDestination/$image"
        is ValmerenEdit -> "ValmerenDestination/$image"
        else -> null
    }
}
