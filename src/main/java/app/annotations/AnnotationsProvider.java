/*
 * Implemented by anything that exposes an AnnotationCollection through getAnnotations.
 */
package app.annotations;

public interface AnnotationsProvider {

    AnnotationCollection getAnnotations();
}
