package app.ads.vungle

/**
 * A shrunk logging helper as app/ads/AdsInitListener calls it (W(), three times while the ads SDK reports
 * its start: the steps are logged, their messages are not in the code): the app's logger.
 */
object f_2 {
    @JvmStatic
    fun W() = logging.LoggerHolder.tree.log()
}
