/*
 * Freezes a SerialDescriptorBuilder's per-element lists into arrays and answers element queries by
 * index, plus a name-to-index map used by indexOf. Name, descriptor, annotations and optionality
 * share one index, so the builder's lists must each hold elementsCount entries, or the indexed
 * lookups in equals and toString go out of bounds. Equality checks the serial name, type
 * parameters and each element's name and kind; the hash is computed once and cached.
 */
package app.theme

import com.bumptech.glide.DescriptorKind
import serialinternal.ElementNamesHolder
import serialinternal.compactArray

class GeneratedSerialDescriptor internal constructor(
    val serialName: String,
    val kind: DescriptorKind,
    override val elementsCount: Int,
    typeParameters: List<ThemeReader>,
    builder: SerialDescriptorBuilder
) : ThemeReader, ElementNamesHolder {

    private val elementNames = builder.elementNames.toTypedArray<String>()

    override val elementNameSet: Set<String> = builder.elementNames.toHashSet()

    override val annotations: List<Annotation> = builder.annotations

    private val elementDescriptors = builder.elementDescriptors.compactArray()

    private val elementAnnotations = builder.elementAnnotations.toTypedArray<List<Annotation>>()

    private val elementOptionality = builder.elementOptionality.toBooleanArray()

    /**
     * With names [a, b] this gives {a=0, b=1}. The builder rejects duplicate names, so each name
     * maps to exactly one index.
     */
    private val indexByName = elementNames.withIndex().associate { it.value to it.index }

    override fun nameAt(index: Int) = elementNames[index]

    override fun valuesAt(index: Int): List<Annotation> = elementAnnotations[index]

    override fun childAt(index: Int): ThemeReader = elementDescriptors[index]

    override fun hasFlag(index: Int): Boolean = elementOptionality[index]


    override fun name(): String = serialName

    override fun isEnabled(): Boolean = false

    override fun indexOf(name: String): Int {
        // -3 marks an element name that is not known
        return indexByName[name] ?: -3
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.name()) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Element descriptors are compared shallowly, by name and kind only, not by their own
        // elements.
        for (i in 0 until elementsCount) {
            if (elementDescriptors[i].name() != other.childAt(i).name() || elementDescriptors[i].color() != other.childAt(
                    i
                ).color()
            ) return false
        }
        return true
    }

    override fun color() = kind


    override fun isEmpty(): Boolean = false

    override fun hashCode(): Int {
        return hashCodeLazy
    }

    private val typeParameterDescriptors = typeParameters.compactArray()


    /**
     * Computed on the first hashCode call and then reused; Kotlin's lazy is synchronized by
     * default.
     */
    private val hashCodeLazy by lazy { hashCodeImpl() }

    /**
     * Prints each element as its name and its descriptor's name, giving for example Name(a: A, b:
     * B).
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(
                ", ", "$serialName(", ")"
            ) { "${nameAt(it)}: ${childAt(it).name()}" }
    }
}
