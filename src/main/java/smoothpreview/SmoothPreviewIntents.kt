// The smooth screen's intents under the names its intent handler (LambdaDispatcher kind 28) uses: the first commit's
// app.background.tasks events where one holds the role, and back and the original's hold, which no file declares.
package smoothpreview

typealias SmoothPreviewControl = app.drawing.ControlItem
typealias SmoothPreviewControlSelected = app.background.tasks.ChooseControl
typealias SmoothPreviewMaskGenerated = app.background.tasks.OnMaskGenerated
typealias SmoothPreviewBrushChanged = app.background.tasks.OnBrushProgressChanged
typealias SmoothPreviewIntensityChanged = app.background.tasks.OnIntensityChanged
typealias SmoothPreviewAutoChanged = app.background.tasks.OnAutoEnabledChanged

/** The smooth screen's hand-drawn mask task: MultiTaskSuspendLambda kind 0 draws it into the view model's masks. */
internal typealias SmoothMaskSuspendLambda = app.background.tasks.MultiTaskSuspendLambda

val SmoothPreviewContinue: Any get() = app.drawing.ContinueEvent.INSTANCE

object SmoothPreviewBack

/**
 * The start and end of the hold that shows the original: the first commit's smooth panel (ToggleGroupContent mode 1)
 * hands the handler no other start / end pair than ConstantFunction0 kinds 18 / 19 (TaskStarted / TaskFinished).
 */
val SmoothPreviewShowOriginal: Any get() = app.tasks.TaskStarted.instance

val SmoothPreviewHideOriginal: Any get() = app.tasks.TaskFinished.instance
