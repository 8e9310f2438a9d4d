package events

import app.changes.ChangeEvent
import jobs.ChangeTarget

/**
 * What app.coroutines.DispatchingCollector (kind 2) hands each collected change to: [onChange] with the
 * target the collector was built with. Nothing in the tree builds that kind yet.
 */
interface EventFilterHolder {
    fun onChange(target: ChangeTarget, event: ChangeEvent)
}
