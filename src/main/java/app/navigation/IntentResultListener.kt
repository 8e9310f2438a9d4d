/*
 * Forwards each new Intent to onIntent together with the last entry of navController's back queue,
 * or with null when that queue is empty.
 */
package app.navigation

import android.content.Intent
import callbacks.Consumer
import navigation.BackStackEntry
import navigation.NavController

class IntentResultListener(
    val onIntent: Function2<Intent, BackStackEntry?, Unit>,
    val navController: NavController
) : Consumer<Intent> {
    override fun accept(value: Intent) {
        val entry = navController.backQueue.lastOrNull() as BackStackEntry?
        onIntent.invoke(value, entry)
    }
}
