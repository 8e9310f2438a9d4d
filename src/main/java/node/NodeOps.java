// ComposeUiNode's constructor and setters under the names the lowered screens read (NodeOps.*).
package node;

import kotlin.jvm.functions.Function1;

public final class NodeOps extends app.ui.node.ComposeUiNodeSetters {
    /** The block run on a layout node after its properties are set. */
    public static final Function1 onAttach = BLOCK;

    private NodeOps() {
    }
}
