/*
 * Wraps a ClassDeclaration as a TypeHolder whose type is the declaration's defaultType; equality,
 * hashing and text all follow the wrapped declaration.
 */
package app.types2

import declarations.ClassDeclaration
import types.TypeModel

class ClassDescriptorType(
    val classDescriptor: ClassDeclaration
) : TypeHolder {
    override val type: TypeModel
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        val otherClassDescriptorType = (other as? ClassDescriptorType) ?: return false
        return classDescriptor == otherClassDescriptorType.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    /**
     * defaultType is read on each call, so the text tracks the declaration.
     */
    override fun toString(): String {
        return "Class{$type}"
    }
}
