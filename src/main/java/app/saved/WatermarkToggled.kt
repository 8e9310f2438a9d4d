package app.saved

/** The share screen's watermark toggle (turned off) (ScreenEventHandler kind 7). */
object WatermarkToggled : BaseHolder()
