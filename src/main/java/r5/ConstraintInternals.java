// ConstraintLayout-compose's internal members that the tree's inlined ConstraintLayout code reads, reached from Java
// (Kotlin's `internal` is public in the bytecode).
package r5;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.LayoutReference;
import androidx.constraintlayout.compose.LayoutReferenceImpl;
import androidx.constraintlayout.core.parser.CLObject;

final class ConstraintInternals {
    private ConstraintInternals() {
    }

    /** The reference's id. */
    static Object id(LayoutReference reference) {
        return reference.getId$constraintlayout_compose_release();
    }

    /** The JSON object that describes [reference] in the scope's constraint document (made when missing). */
    static CLObject container(ConstraintLayoutBaseScope scope, LayoutReference reference) {
        return scope.asCLContainer$constraintlayout_compose_release(reference);
    }

    /** The scope's constraint document. */
    static CLObject document(ConstraintLayoutBaseScope scope) {
        return scope.getContainerObject();
    }

    static int helpersHashCode(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }

    static void setHelpersHashCode(ConstraintLayoutBaseScope scope, int value) {
        scope.setHelpersHashCode(value);
    }

    static ConstraintLayoutScope newScope() {
        return new ConstraintLayoutScope();
    }

    static LayoutReference helperReference(Object id) {
        return new LayoutReferenceImpl(id);
    }

    static ConstraintLayoutBaseScope.HorizontalAnchor horizontalAnchor(Object id, int index, LayoutReference reference) {
        return new ConstraintLayoutBaseScope.HorizontalAnchor(id, index, reference);
    }
}
