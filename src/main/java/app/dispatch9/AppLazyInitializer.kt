package app.dispatch9

/** The Application's deferred values (ZenroNoApp's name for them): the first commit's SwitchFunction0, whose kind 5 is WorkManager's configuration. */
typealias AppLazyInitializer = SwitchFunction0
