package links

/**
 * A screen that opens a web link: LambdaDispatcher kind 27 opens [config]'s URL ([Config.u]) through a chooser.
 * Written from that one caller; no first-commit file constructs it yet.
 */
class LinkScreenState(val config: Config) {
    /** The link's settings: [u] is its URL. */
    class Config(private val url: String) {
        fun u(): String = url
    }
}
