// The video trimmer's header intents under the names its intent handler (LambdaDispatcher kind 4) compares with:
// back is the value ConstantFunction0 kind 0 hands (ControlItem), Continue the one kind 1 hands (ControlItemAlt).
package trimmer

val TrimmerBack: Any get() = app.ui.compose.ControlItem.instance

val TrimmerConfirm: Any get() = app.ui.compose.ControlItemAlt.instance
