// Kotlin-reflect's ASCII case helpers (capitalizeDecapitalize) under the shrunk name the tree calls.
package k0


object f_2 {
    /** Whether the character at [index] is an ASCII upper-case letter. */
    @JvmStatic
    fun L(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

    /** [text] with its ASCII letters lower-cased. */
    @JvmStatic
    fun S(text: String): String = kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(text)

    /** boxTypeIfNeeded over the JVM type factory. */
    @JvmStatic
    fun p(type: Any, needBoxing: Boolean): Any =
        kotlin.reflect.jvm.internal.impl.load.kotlin.TypeSignatureMappingKt.boxTypeIfNeeded(cp.f_2.factory, type as kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType, needBoxing)
}
