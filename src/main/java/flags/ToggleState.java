/*
 * Mutable holder for one boolean flag, false until set.
 */
package flags;

public final class ToggleState {
    public boolean enabled;
}
