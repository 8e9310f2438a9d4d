package node;

/** The tree's name for the node setters of {@link app.ui.node.ComposeUiNodeSetters}. */
public final class ComposeUiNodeSetters extends app.ui.node.ComposeUiNodeSetters {
    private ComposeUiNodeSetters() {
    }
}
