package app.lottie

/** An animation composition kept in the app's raw resources ([resId]). */
class RawResSpec(@JvmField val resId: Int)
