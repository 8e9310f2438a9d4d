// The holder CommonUtils.getWrappedDatabase keeps its last database wrapper in.
package gv

class b_2 {
    @JvmField
    var a: Any? = null
}
