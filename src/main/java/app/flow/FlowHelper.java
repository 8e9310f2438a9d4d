package app.flow;

import androidx.compose.ui.Modifier;

// Adds a BringIntoViewResponderElement for the given requester to the modifier.
public abstract class FlowHelper {

    public static final Modifier2 collectWith(final Modifier2 modifier, final BringIntoViewRequesterImpl requester) {
        return modifier.then(new BringIntoViewResponderElement(requester));
    }
}
