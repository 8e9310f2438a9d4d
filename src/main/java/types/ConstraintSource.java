/*
 * Three constants naming a constraint's source; the empty constructor adds nothing.
 */
package types;

public enum ConstraintSource {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    ConstraintSource() {
    }
}
