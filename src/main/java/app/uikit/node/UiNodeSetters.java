package app.uikit.node;

/** The tree's name for the node setters of {@link app.ui.node.ComposeUiNodeSetters}. */
public final class UiNodeSetters extends app.ui.node.ComposeUiNodeSetters {
    private UiNodeSetters() {
    }
}
