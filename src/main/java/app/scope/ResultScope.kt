package app.scope

/** The scope a throttled result belongs to. */
interface ResultScope
