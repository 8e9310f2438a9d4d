package app.dispatch;

/** The tree's name for {@link app.dispatch.ComposerEmpty}. */
public final class ComposerDefaults extends app.dispatch.ComposerEmpty {
    private ComposerDefaults() {
    }
}
