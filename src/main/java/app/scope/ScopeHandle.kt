package app.scope

/** What SwitchFunction0 kind 9 closes. */
typealias ScopeHandle = java.lang.AutoCloseable
