/*
 * Shared singleton ComposeRenderer; its final createIntent returns null whatever context and input
 * are given.
 */
package registry;

import android.content.Context;
import android.content.Intent;

import contracts.ComposeRenderer;

public final class SecondaryIntentContract extends ComposeRenderer {
    public static final SecondaryIntentContract INSTANCE = new SecondaryIntentContract();

    @Override
    public final Intent createIntent(Context context, Object input) {
        return null;
    }
}
