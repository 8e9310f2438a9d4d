/*
 * Lists three retention levels in declared order: RUNTIME, BINARY, SOURCE.
 */
package app.annotations;

public enum Retention {
    RUNTIME,
    BINARY,
    SOURCE,
}
