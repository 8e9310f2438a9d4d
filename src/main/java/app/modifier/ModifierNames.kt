// Compose UI's modifier calls under the names the panel lambdas (app/ui/compose/PanelContentLambda.kt) call.
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo

/** A modifier as the lowered modifier factories receive and return it. */
typealias UiModifier = androidx.compose.ui.Modifier

/** [modifier] with the click [factory] builds (its own throttle and ripple a composed element each). */
fun composedModifier(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: app.callbacks2.ComposedModifierFactory): Modifier =
    factory.create(modifier)

/** composer.materialize(modifier) */
fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

typealias AlignmentCompanion = app.ui.base.AlignmentCompanion
