package app.serialization

import app.reflect.TypeRef
import kotlin.reflect.KClass

/**
 * A type argument as a key of ClassInfo.serializers: equal when the types are equal and their classifiers are
 * the same Java class.
 */
class MetaWrapper(private val origin: TypeRef) {
    override fun equals(other: Any?): Boolean {
        if (other !is MetaWrapper || origin != other.origin) return false
        val classifier = origin.classifier as? KClass<*> ?: return false
        val otherClassifier = other.origin.classifier as? KClass<*> ?: return false
        return classifier.java == otherClassifier.java
    }

    override fun hashCode(): Int = origin.hashCode()
}
