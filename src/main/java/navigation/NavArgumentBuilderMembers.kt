// The navigation members NavConfigLambda calls under other names, joined to the real ones.
package navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The argument's type. */
fun NavArgumentBuilder.type(type: NavType<*>) {
    this.type = type
}

/** The argument's default value. */
fun NavArgumentBuilder.defaultValue(value: Any?) {
    defaultValue = value
}

/** The argument being built (its nullability). */
val NavArgumentBuilder.argument: BuiltArgument
    get() = BuiltArgument(this)

class BuiltArgument(private val builder: NavArgumentBuilder) {
    var isNullable: Boolean
        get() = builder.nullable
        set(value) {
            builder.nullable = value
        }

    /** The same nullability under the name NavSetupLambda sets it by. */
    var nullable: Boolean
        get() = builder.nullable
        @JvmName("setNullableFlag") set(value) {
            builder.nullable = value
        }
}

/** The entry a screen transition leads to. */
val androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.data: androidx.navigation.NavBackStackEntry
    get() = targetState

/** The entry's arguments. */
val androidx.navigation.NavBackStackEntry.bundle: android.os.Bundle?
    get() = arguments
