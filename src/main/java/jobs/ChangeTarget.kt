package jobs

/** The target a change goes to (events.EventFilterHolder.onChange, app.coroutines.DispatchingCollector kind 2). */
interface ChangeTarget
