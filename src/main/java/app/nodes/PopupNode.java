/*
 * A node holding one replaceable two-argument callback, with no other behaviour.
 */
package app.nodes;

import kotlin.jvm.functions.Function2;

import node.BaseNode;
import node.NodeTrait;

public final class PopupNode extends BaseNode implements NodeTrait {
    public Function2 callback;
}
