// The item list that CommonUtils.FlowRow hands its content to fill: each item a Triple of a label resource, an
// icon resource and the tap's action, drawn as one TabItem.
package cy

class h_2 {
    @JvmField val a: ArrayList<Any?> = ArrayList()
}
