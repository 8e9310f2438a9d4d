// The dev settings' duration stepper buttons (ItemContentLambda kind 5): built as (stepper, onUpdate) the leading
// button, one second less but not below the stepper's minimum; as (onUpdate, stepper) the trailing one, a second more.
package devsettingsui

import app.devconfig.SetIntDevConfigValue
import app.devconfig.StepperItem

internal class DurationStep private constructor(
    private val stepper: StepperItem,
    private val onUpdate: Function1<*, *>?,
    private val step: Int,
) : () -> Unit {
    constructor(stepper: StepperItem, onUpdate: Function1<*, *>?) : this(stepper, onUpdate, -1)

    constructor(onUpdate: Function1<*, *>?, stepper: StepperItem) : this(stepper, onUpdate, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onUpdate as (Any?) -> Any?)(SetIntDevConfigValue(maxOf(stepper.minValue, stepper.value + step)))
    }
}
