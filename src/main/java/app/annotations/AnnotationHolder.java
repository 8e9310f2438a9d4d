/*
 * Holds one shared EmptyAnnotations instance, created once during class initialisation.
 */
package app.annotations;

public final class AnnotationHolder {
    public static final EmptyAnnotations EMPTY = new EmptyAnnotations();
}
