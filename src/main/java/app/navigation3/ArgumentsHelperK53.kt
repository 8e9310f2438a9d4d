package app.navigation3

import android.os.Bundle
import app.work.ArgumentsHelper

/** Whether the bundle holds the key (BundleKeyFilter asks it of a destination's arguments). */
fun ArgumentsHelper.containsKey(arguments: Bundle, key: String): Boolean = arguments.containsKey(key)
