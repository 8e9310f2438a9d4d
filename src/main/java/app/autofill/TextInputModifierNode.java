/*
 * A modifier node that registers itself with a TextInputServiceAdapter while attached and keeps
 * its latest measured DestinationState in observable state. onAttach expects the adapter's
 * textInputModifierNode slot to be empty; if it is not, it calls Checks.illegalState before
 * storing this node there. onDetach passes the node to the adapter's unregisterModifier. Attaching
 * a second node to the same adapter before the first one detaches hits that check.
 */
package app.autofill;

import app.checks.Checks;

import app.dispatch.ComposeRuntime;

import app.flow2.SelectionController;

import app.modifier.ModifierNode;

import app.nodes.DestinationState;
import app.nodes.LocalsNode;
import app.nodes.ObserverNode;
import app.nodes.PositionedNode;

import app.work2.SelectionListener;

public final class TextInputModifierNode extends ModifierNode implements PositionedNode, ObserverNode, LocalsNode {

    public SelectionController textFieldState;

    public SelectionListener textLayout;

    public TextInputServiceAdapter modifierNode;

    /**
     * Holds null until the first onMeasured call. Each later measurement replaces the stored
     * value.
     */
    public final a3.t1_2 stateHolder = ComposeRuntime.mutableStateOf(null);

    public TextInputModifierNode(TextInputServiceAdapter modifierNode, SelectionController selectionController, SelectionListener textLayout) {
        this.modifierNode = modifierNode;
        this.textFieldState = selectionController;
        this.textLayout = textLayout;
    }

    @Override
    public final void onAttach() {
        TextInputServiceAdapter adapter = this.modifierNode;
        if (adapter.textInputModifierNode != null) {
            Checks.illegalState("Expected textInputModifierNode to be null");
        }
        adapter.textInputModifierNode = this;
    }

    @Override
    public final void onMeasured(DestinationState e) {
        this.stateHolder.setValue(e);
    }

    @Override
    public final void onDetach() {
        this.modifierNode.unregisterModifier(this);
    }
}
