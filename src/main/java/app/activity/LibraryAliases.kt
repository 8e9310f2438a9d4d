// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.activity

typealias ResultLauncher = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>

/** An activity that tells listeners of its new intents (its listeners: app/navigation/ScreenActionHandlerNames.kt). */
typealias ListenableActivity = androidx.activity.ComponentActivity

/** What home's retry effect (app/home/StateWatchCoroutine.kt) clears the retry's handled result with (perform()). */
typealias OnEnabledAction = retry.RetryResultHandler
