package app.compose.runtime;

/** The tree's name for {@link app.dispatch.ComposerEmpty}. */
public final class Slots extends app.dispatch.ComposerEmpty {
    private Slots() {
    }
}
