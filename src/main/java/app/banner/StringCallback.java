/*
 * Forwards a help link's url to a click callback when invoked, and does nothing when the link has
 * no url.
 */
package app.banner;

import content.HelpLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int mode;
    public final HelpLink $url;
    public final Function1 $onHelpClickHtml;

    public StringCallback(HelpLink link, Function1 onHelpClickHtml, int mode) {
        this.mode = mode;
        this.$url = link;
        this.$onHelpClickHtml = onHelpClickHtml;
    }

    // Every mode forwards the link's url, if any.
    @Override
    public final Object invoke() {
        // The link object itself is dereferenced without a check, so it must be non-null; only its
        // url may be null.
        String url = this.$url.url;
        if (url != null) {
            this.$onHelpClickHtml.invoke(url);
        }
        return Unit.INSTANCE;
    }
}
