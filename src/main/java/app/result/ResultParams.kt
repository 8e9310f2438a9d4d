package app.result

/** The parameters a throttled result is built from. */
interface ResultParams
