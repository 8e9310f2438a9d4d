// Guava's Preconditions under the shrunk name the lowered code calls, and another role of that name (e).
package qq

object o_2 {
    /** checkArgument(expression, template, arg) */
    @JvmStatic
    fun o(expression: Boolean, template: String, arg: Long) = com.google.common.base.Preconditions.checkArgument(expression, template, arg)

    /**
     * SupportUtils.ConditionalContainer under this shrunk name (UiHelpers.confirmDialog): the full-screen scrim that
     * app.common.ConditionalContainer draws, with [content] centred on it; a tap on it or back runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(onDismiss: () -> Unit, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.support.composeIn(composer) {
            app.common.ConditionalContainer(onDismiss) {
                (content as (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit)
                    .invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
}
