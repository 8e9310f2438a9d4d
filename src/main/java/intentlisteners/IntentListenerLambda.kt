package intentlisteners

import android.content.Intent
import androidx.core.util.Consumer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.IntentResultListener

/**
 * The new-intent listener under the merged name that DispatchingFunction kind 16 builds ([kind] 1): a new intent is
 * handed on with the current entry, as app.navigation.IntentResultListener does (ScreenActionHandler kind 0's copy).
 */
@Suppress("UNCHECKED_CAST")
class IntentListenerLambda(@JvmField val kind: Int, onIntent: Function2<*, *, *>, navController: NavController) :
    Consumer<Intent> by IntentResultListener(onIntent as Function2<Intent, NavBackStackEntry?, Unit>, navController)
