package app.dispatch;

/** The tree's name for {@link app.dispatch.ComposerEmpty}. */
public final class ComposerConstants extends app.dispatch.ComposerEmpty {
    private ComposerConstants() {
    }
}
