package node;

/** SharedUtils' name for ComposeUiNode's constructor and setters ({@link app.ui.node.ComposeUiNodeSetters}). */
public final class ComposeUiNodes extends app.ui.node.ComposeUiNodeSetters {
    private ComposeUiNodes() {
    }
}
