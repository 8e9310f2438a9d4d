/*
 * Sharing policy holding a non-negative stop timeout in milliseconds. Its share method builds a
 * channel flow around UpstreamCollect for this policy, then hands it with a NotStartedFilter to
 * FlowFactory.shareIn through a ShareLauncher. Two policies are equal exactly when their timeouts
 * match.
 */
package app.flow.sharing;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import app.flow.util.FlowScope;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__CollectionsJVMKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WhileSubscribed implements SharingStarted {
    public final long stopTimeout;

    public WhileSubscribed(long j) {
        this.stopTimeout = j;
        // Zero is accepted; for -1 the message reads "stopTimeout(-1 ms) cannot be negative".
        if (j < 0) {
            throw new IllegalArgumentException(("stopTimeout(" + j + " ms) cannot be negative").toString());
        }
    }

    @Override // app.flow.sharing.SharingStarted
    public final Flow share(FlowScope flowScope) {
        ChannelFlow flowWith = new ChannelFlow(new UpstreamCollect(this, null), flowScope, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        return FlowFactory.shareIn(new ShareLauncher(flowWith, new NotStartedFilter(2, null), 1));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WhileSubscribed) && this.stopTimeout == ((WhileSubscribed) obj).stopTimeout;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(Long.MAX_VALUE) is Integer.MIN_VALUE, so a timeout of 0 hashes to
        // -2147483648. A timeout of 5000 hashes to -2147483648 + 155000 = -2147328648. The sum
        // wraps in int arithmetic.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(this.stopTimeout) * 31);
    }

    @Override
    public final String toString() {
        List list = CollectionsKt__CollectionsJVMKt.createListBuilder(2);
        long j = this.stopTimeout;
        // With 5000 the result is SharingStarted.WhileSubscribed(stopTimeout=5000ms). With 0 the
        // list stays empty, giving SharingStarted.WhileSubscribed().
        if (j > 0) {
            list.add("stopTimeout=" + j + "ms");
        }
        List listBuild = CollectionsKt__CollectionsJVMKt.build(list);
        StringBuilder sb = new StringBuilder("SharingStarted.WhileSubscribed(");
        StringBuilder sbAppend = sb.append(CollectionsKt.joinToString$default(listBuild, null, null, null, null, 63));
        sbAppend.append(')');
        return sbAppend.toString();
    }
}
