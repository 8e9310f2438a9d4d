package app.rows

/** What a lazy row of photos (ScreenEventHandler kind 0) hands each of its items besides the photo; it names no member. */
interface RowConfig
