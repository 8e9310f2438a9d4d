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

/** The finger is on the before/after control: the original shows. */
object SharpenShowOriginal

/** The finger left the before/after control: the result shows again. */
object SharpenHideOriginal
