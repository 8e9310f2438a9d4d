package nodes;

/** The tree's name for the node setters of {@link app.ui.node.ComposeUiNodeSetters}. */
public final class ComposeNodeSetters extends app.ui.node.ComposeUiNodeSetters {
    private ComposeNodeSetters() {
    }
}
