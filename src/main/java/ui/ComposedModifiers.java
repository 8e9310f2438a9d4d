// Compose ui's composed modifiers as the lowered code calls them (composed, materialize): ModifierFactory's.
package ui;

public final class ComposedModifiers extends ModifierFactory {
    private ComposedModifiers() {
    }
}
