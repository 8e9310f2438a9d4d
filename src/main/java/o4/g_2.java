// Compose's ComposeUiNode.Companion (the layout node's constructor and setters) under the shrunk name the lowered
// layouts read: b the constructor, c..f the setters (each sets the property its value's type belongs to), g the
// block run on the node after them.
package o4;

import androidx.compose.ui.node.ComposeUiNode;

import app.ui.node.ComposeUiNodeSetters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Object, Unit> c = ComposeUiNodeSetters.SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> d = ComposeUiNodeSetters.SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> e = ComposeUiNodeSetters.SETTER;
    public static final Function2<ComposeUiNode, Object, Unit> f = ComposeUiNodeSetters.SETTER;
    public static final Function1<ComposeUiNode, Unit> g = ComposeUiNodeSetters.BLOCK;
}
