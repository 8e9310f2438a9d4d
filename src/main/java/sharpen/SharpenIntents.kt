// The sharpen screen's intents under the names its intent handler (LambdaDispatcher kind 26) uses: the first commit's
// app.drawing events where one holds the role, and back and the original's hold, which no file declares.
package sharpen

typealias SharpenControl = app.drawing.ControlItem
typealias SharpenControlSelected = app.drawing.ChooseControl
internal typealias SharpenMaskGenerated = app.drawing.MaskGeneratedEvent
typealias SharpenBrushChanged = app.drawing.BrushProgressChangedEvent
typealias SharpenIntensityChanged = app.drawing.IntensityChangedEvent
typealias SharpenAutoChanged = app.drawing.AutoEnabledChangedEvent

val SharpenContinue: Any get() = app.drawing.ContinueEvent.INSTANCE

object SharpenBack

/**
 * The start and end of the hold that shows the original: the first commit's sharpen panel (ToggleGroupContent mode 0)
 * hands the handler no other start / end pair than ConstantFunction0 kinds 16 / 17 (DrawStart / DrawEnd).
 */
val SharpenShowOriginal: Any get() = app.drawing.DrawStart.instance

val SharpenHideOriginal: Any get() = app.drawing.DrawEnd.instance
