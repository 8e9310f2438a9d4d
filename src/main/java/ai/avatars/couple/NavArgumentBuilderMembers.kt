// The navigation member CoupleSelectionNavigationLambda calls under another name, joined to the real one.
package ai.avatars.couple

import androidx.navigation.NavArgumentBuilder
import navigation.BuiltArgument

/** The argument being built (its nullability), as NavArgumentBuilder's own builder holds it. */
internal val NavArgumentBuilder.argumentBuilder: BuiltArgument
    get() = BuiltArgument(this)
