package arguments

import android.net.Uri
import app.navigation.destination.EnhancedDestination
import encoding.ArgEncoder

// A destination's encoding of its route arguments, as the AI avatars' first-commit navigator
// (app.navigation2.TalneRixNavigator) calls it on its destinations: the app's ArgEncoder.

fun EnhancedDestination.encodeString(value: String?): String = ArgEncoder.encodeString(value)

fun EnhancedDestination.encodeUri(value: Uri?): String = ArgEncoder.encodeUri(value)
