/*
 * Iterable group of AnnotationInfo entries with lookup by FqName, where hasAnnotation simply tests
 * whether findAnnotation returns non-null.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface AnnotationCollection extends Iterable<AnnotationInfo>, KMappedMarker {

    default boolean hasAnnotation(FqName fqName) {
        return findAnnotation(fqName) != null;
    }

    boolean isEmpty();

    AnnotationInfo findAnnotation(FqName fqName);
}
