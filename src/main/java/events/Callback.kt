package events

/** Marks the app's event values (analytics events, screen events). */
interface Callback
