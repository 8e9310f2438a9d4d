package app.enhance.ui

import android.net.Uri
import app.tool.intent.BeautifyBase
import app.tool.intent.BeautifyTool
import app.tool.intent.BlurEdit
import app.tool.intent.BokehBase
import app.tool.intent.BrightenEdit
import app.tool.intent.ColorizeEdit
import app.tool.intent.ContrastEdit
import app.tool.intent.CropEdit
import app.tool.intent.FiltersEdit
import app.tool.intent.HighBokeh
import app.tool.intent.LowBokeh
import app.tool.intent.MediumBokeh
import app.tool.intent.OffBokeh
import app.tool.intent.RemoveEdit
import app.tool.intent.SharpenTool
import app.tool.intent.SmoothTool
import app.tool.intent.SuperBokeh
import app.tool.intent.ValmerenEdit
import app.tool.intent.EyeBeautify
import app.tool.intent.SharpenBeautify
import app.tool.intent.SlimBeautify
import app.tool.intent.SmoothBeautify
import app.tool.intent.WhitenBeautify

/** The bokeh levels of the result, weakest blur first after "off". */
val BOKEH_TOOLS: List<BokehBase> = listOf(OffBokeh.INSTANCE, LowBokeh.INSTANCE, MediumBokeh.INSTANCE, HighBokeh.INSTANCE, SuperBokeh.INSTANCE)

/** The beautify tools, as the makeup engine offers them. */
val BEAUTIFY_TOOLS: List<BeautifyBase> =
    listOf(EyeBeautify.INSTANCE, SlimBeautify.INSTANCE, SmoothBeautify.INSTANCE, SharpenBeautify.INSTANCE, WhitenBeautify.INSTANCE)

/** The edit tools of the result, in the order the result screen offers them. */
val EDIT_TOOLS: List<BeautifyTool> = listOf(
    CropEdit.INSTANCE, BrightenEdit.INSTANCE, ContrastEdit.INSTANCE, FiltersEdit.INSTANCE, SharpenTool.INSTANCE,
    SmoothTool.INSTANCE, BlurEdit.INSTANCE, RemoveEdit.INSTANCE, ValmerenEdit.INSTANCE, ColorizeEdit.INSTANCE,
)

/**
 * The index of [tool]'s opener among the result's edit-tool openers (app/coroutines/AnalyticsEventAction.kt), as the
 * first commit's enhance handler numbers them; null: the tool opens no editor (colorize asks first).
 */
fun editToolIndex(tool: BeautifyTool): Int? = when (tool) {
    is CropEdit -> 0
    is BlurEdit -> 1
    is SmoothTool -> 2
    is SharpenTool -> 3
    is FiltersEdit -> 4
    is ValmerenEdit -> 5
    is RemoveEdit -> 6
    is BrightenEdit -> 7
    is ContrastEdit -> 8
    else -> null
}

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
