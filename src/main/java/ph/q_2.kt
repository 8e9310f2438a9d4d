// An event as CommonUtils.eventsToBundles writes it into a bundle: its type and its time.
package ph

class q_2(@JvmField val a: Int, @JvmField val b: Long)
