package app.annotations;

import names.FqName;

import markers.IteratorMarker;

public interface AnnotationCollection extends Iterable, IteratorMarker {

    boolean contains(FqName fqName);

    boolean isEmpty();

    /**
     * Looks up a single annotation by FqName; iteration comes from Iterable.
     */
    AnnotationInfo findAnnotation(FqName fqName);
}
