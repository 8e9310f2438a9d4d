/*
 * Holds three predicates written as Function1 classes. One passes ids outside a fixed selection,
 * and the other two pass an Intent or Activity that any of their ScreenRules matches.
 */
package app.home

import android.app.Activity
import android.content.Intent
import app.screens.ScreenRule

class FilterPredicate(
    private val selection: Set<Long>
) : Function1<Long, Boolean> {
    override fun invoke(id: Long): Boolean = id !in selection

}

class IntentRulePredicate(
    private val rules: Set<ScreenRule>
) : Function1<Intent, Boolean> {
    override fun invoke(intent: Intent): Boolean = rules.any { it.matchesIntent(intent) }

}

class ActivityRulePredicate(
    private val rules: Set<ScreenRule>
) : Function1<Activity, Boolean> {
    override fun invoke(activity: Activity): Boolean = rules.any { it.matchesActivity(activity) }

}
