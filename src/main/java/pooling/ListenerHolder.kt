package pooling

/** The pooling-container listeners a view holds in its tag (customview-poolingcontainer's holder). */
class ListenerHolder {
    @JvmField val listeners: ArrayList<Any> = ArrayList()
}
