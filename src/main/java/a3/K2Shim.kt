package a3
// LOCAL ONLY (not committed): stands for kita's a3/k2_2.kt until it lands.
class k2_2(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
