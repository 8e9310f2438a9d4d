package app.dispatch;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The snapshot mutation policies the tree names. */
public final class EqualityPolicies {
    public static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    private EqualityPolicies() {
    }
}
