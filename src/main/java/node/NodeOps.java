package node;

/** The tree's name for the node setters of {@link app.ui.node.ComposeUiNodeSetters}. */
public final class NodeOps extends app.ui.node.ComposeUiNodeSetters {
    private NodeOps() {
    }
}
