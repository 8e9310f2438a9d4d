/*
 * Wraps a GeneratedSerialDescriptor and tags it with a Kotlin class. Its name is original's name
 * followed by the class's simple name in angle brackets, for example "Foo<Bar>", or "Foo<null>"
 * when simpleName is null. Element lookups, kind, annotations and count all forward to the wrapped
 * descriptor.
 */
package app.theme

import kotlin.reflect.KClass

internal class ContextualDescriptor(val original: GeneratedSerialDescriptor, val kClass: KClass<*>) : ThemeReader {
    val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun name(): String = serialName

    override fun isEnabled(): Boolean = false

    override fun indexOf(name: String): Int = original.indexOf(name)

    override val elementsCount: Int
        get() = original.elementsCount

    /**
     * Two instances are equal only when both the wrapped descriptor and the class match.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? ContextualDescriptor ?: return false
        return original == that.original && that.kClass == kClass
    }

    override fun color() = original.color()

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun isEmpty(): Boolean {
        return false
    }

    override fun hashCode(): Int {
        // Combines the class hash (times 31) with the serialName hash; serialName derives from
        // original's name, so equal instances produce equal hashes.
        return kClass.hashCode() * 31 + serialName.hashCode()
    }

    override fun nameAt(index: Int): String {
        return original.nameAt(index)
    }

    override fun valuesAt(index: Int): List<Annotation> {
        return original.valuesAt(index)
    }

    override fun childAt(index: Int): ThemeReader = original.childAt(index)

    override fun hasFlag(index: Int): Boolean {
        return original.hasFlag(index)
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
