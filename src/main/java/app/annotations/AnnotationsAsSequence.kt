/*
 * Turns one collection into a sequence, letting CompositeAnnotations flatten its delegates.
 */
package app.annotations

object AnnotationsAsSequence : Function1<AnnotationCollection, Sequence<AnnotationInfo>> {
    override fun invoke(annotations: AnnotationCollection): Sequence<AnnotationInfo> = annotations.asSequence()
}
