/*
 * Lists three release stages, one stable and two marked unstable.
 */
package release;

public enum ReleaseStage {
    STABLE, FIR_UNSTABLE, IR_UNSTABLE
}
