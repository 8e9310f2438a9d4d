/*
 * Shared singleton ComposeRenderer whose createIntent returns null for any context and input.
 */
package registry;

import android.content.Context;
import android.content.Intent;

import contracts.ComposeRenderer;

public final class PrimaryIntentContract extends ComposeRenderer {
    public static final PrimaryIntentContract INSTANCE = new PrimaryIntentContract();

    @Override
    public Intent createIntent(Context context, Object input) {
        return null;
    }
}
