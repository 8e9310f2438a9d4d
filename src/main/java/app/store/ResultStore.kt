package app.store

/** Where a throttled result is kept. */
interface ResultStore
