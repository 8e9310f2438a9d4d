/*
 * Holds small single-argument functions for navigation and related setup. Most cases configure a
 * NavArgumentBuilder's type, nullability or default value. Some set launchSingleTop on a
 * NavOptionsBuilder. Others build route text such as placeholders and key=value pairs. The rest
 * narrow coroutine context elements, escape regex text, reformat lines or adjust remote config
 * settings. Each case casts its argument to the type it expects, so the caller must pair an id
 * with a matching argument. A null or mismatched argument makes the cast throw. Configuring cases
 * return Unit; the others return the computed value.
 */
package navroutes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import buildconfig.BuildConfigType
import com.google.android.gms.internal.measurement.BuildTypeChecks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import extraargtypes.ExtraNavArgTypes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import media.picker.MediaPickerImageModel
import navargtypes.NavArgTypes
import app.navigation4.ArgumentValue

/** Several small single-argument lambdas sharing one class; [id] selects which one runs. */
class RouteLambdas(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Ids 0 to 28 each have their own branch. Any other id, including a negative one, takes
        // the else branch, which configures a standard-type argument just like ids 2, 9 and 16.
        when (id) {
            // Ids 0 and 1 give the same result: a standard-type argument that also accepts null.
            0 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                builder.nullable = true
                return Unit
            }
            1 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                builder.nullable = true
                return Unit
            }
            2 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                return Unit
            }
            3 -> {
                val model = o as MediaPickerImageModel
                return model.value
            }
            // Ids 4, 10 and 11 only set launchSingleTop, so navigating to the destination already
            // on top of the back stack does not push a second copy.
            4 -> {
                val options = o as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }
            // The cast accepts null or any context element. `as?` then yields null for an element
            // that is not a CoroutineDispatcher instead of throwing.
            5 -> {
                val element = o as CoroutineContext.Element?
                return element as? CoroutineDispatcher
            }
            // This works like id 5 but narrows to ExecutorCoroutineDispatcher, so a dispatcher
            // that is not executor-backed gives null.
            6 -> {
                val element = o as CoroutineContext.Element?
                return element as? ExecutorCoroutineDispatcher
            }
            // Regex.escape quotes the whole text, so characters such as '.' or '?' in it match
            // literally when the result is used inside a pattern.
            7 -> {
                val literal = o as String
                return Regex.escape(literal)
            }
            8 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            9 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                return Unit
            }
            10 -> {
                val options = o as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }
            11 -> {
                val options = o as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }
            // This builds a query template pair: the name "id" gives "id={id}".
            12 -> {
                val name = o as String
                return "$name={$name}"
            }
            // This fills in a pair from the argument's name and the string form of its value. For
            // example, name "page" with value 3 gives "page=3".
            13 -> {
                val argument = o as ArgumentValue
                return "${argument.name}=${argument.value}"
            }
            // This wraps a name as a placeholder: "id" becomes "{id}".
            14 -> {
                val name = o as String
                return "{$name}"
            }
            // This returns the same string. The cast only checks the type, so any non-String
            // argument throws.
            15 -> {
                return o as String
            }
            16 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                return Unit
            }
            17 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            18 -> {
                val settings = o as FirebaseRemoteConfigSettings.Builder
                if (BuildTypeChecks.matches(BuildConfigType.RELEASE)) {
                    settings.minimumFetchIntervalInSeconds = 0L
                }
                return Unit
            }
            19 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            20 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            21 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            22 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            23 -> {
                // Indents a line by four spaces; blank lines shorter than the indent become the indent.
                val line = o as String
                // Worked cases: "ab" becomes "    ab", and "  " becomes "    ". A blank line of
                // six spaces comes back as is, because it is already at least four long.
                return if (line.isBlank()) {
                    if (line.length < 4) "    " else line
                } else {
                    "    " + line
                }
            }
            24 -> {
                // Any CharSequence, such as a StringBuilder, is accepted and returned as a String.
                val sequence = o as CharSequence
                return sequence.toString()
            }
            25 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            26 -> {
                val builder = o as NavArgumentBuilder
                builder.type = ExtraNavArgTypes.standard
                return Unit
            }
            // A null default together with nullable = true lets the argument be left out or passed
            // as null.
            27 -> {
                val builder = o as NavArgumentBuilder
                builder.defaultValue = null
                builder.type = NavArgTypes.standard
                builder.nullable = true
                return Unit
            }
            28 -> {
                // The argument defaults to 1 when absent and uses the numeric type.
                val builder = o as NavArgumentBuilder
                builder.defaultValue = 1
                builder.type = NavArgTypes.numeric
                return Unit
            }
            else -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavArgTypes.standard
                return Unit
            }
        }
    }
}
