/*
 * ViewState that adds a fixed ready flag and a text field that starts empty.
 */
package ui.view;

public final class ExtendedViewState extends ViewState {

    public final boolean ready;
    public String text = "";

    public ExtendedViewState(boolean z) {
        this.ready = z;
    }
}
