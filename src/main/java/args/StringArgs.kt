package args

import app.args.SavedStateArgs

/** A navigation argument that holds a string; null when it is absent or of another type. */
fun SavedStateArgs.getStringArg(key: String): String? = savedStateHandle.get<Any?>(key) as? String
