// The NavArgumentBuilder members NavArgumentAction calls under shrunk names, joined to the real ones.
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The argument's default value. */
fun NavArgumentBuilder.a(defaultValue: Any?) {
    this.defaultValue = defaultValue
}

/** The argument's type. */
fun NavArgumentBuilder.b(type: NavType<*>) {
    this.type = type
}

/** The argument's nullability (`a.a = true`: the argument may be null). */
val NavArgumentBuilder.a: NullableFlag
    get() = NullableFlag(this)

class NullableFlag(private val builder: NavArgumentBuilder) {
    var a: Boolean
        get() = builder.nullable
        set(value) {
            builder.nullable = value
        }
}
