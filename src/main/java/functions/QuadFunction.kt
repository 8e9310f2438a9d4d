package functions

/** A four-argument function (Kotlin's Function4) whose body is apply4. */
interface QuadFunction : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun apply4(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = apply4(p1, p2, p3, p4)
}
