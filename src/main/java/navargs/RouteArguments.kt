package navargs

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import encoding.ArgEncoder

/** The argument [name] of a destination, set up by [builder] (the navigation library's navArgument). */
fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)

/** [value] as it stands in a route (null: the encoded null). */
fun uriArg(value: Uri?): String = ArgEncoder.encodeUri(value)

/** [value] as it stands in a route (null: the encoded null). */
fun stringArg(value: String?): String = ArgEncoder.encodeString(value)

/** [value] as it stands in a route (null: the encoded null). */
fun booleanArg(value: Boolean?): String = ArgEncoder.encodeBoolean(value)
