/*
 * Logger whose level picks its behaviour: level 0 forwards each call to every logger in
 * LogRegistry.activeLoggers, any other level writes to Android's info log. A per-thread tag, set
 * through LogRegistry.tagAll, names the log tag for one message and is then cleared.
 */
package app.core2;

import android.util.Log;

public final class TaggedLogger {
    public final ThreadLocal tag;
    public final int level;

    public TaggedLogger(final int level) {
        this.level = level;
        this.tag   = new ThreadLocal<>();
    }

    public void log(final String message, final Object ... args) {
        switch(this.level) {
            case 0:
                // Level 0 forwards the message to every active logger
                for (TaggedLogger LOG : LogRegistry.activeLoggers) {
                    LOG.log(message, args);
                }
                break;

            default:
                final ThreadLocal  tag = this.tag;
                final String  scopeTag = (String) tag.get();

                if (scopeTag != null) {
                    // The tag is consumed by this call, so the next message on this thread uses
                    // the default tag unless tagged again.
                    tag.remove();
                }

                // An empty message counts as null and nothing is logged, though the tag is still
                // cleared.
                String  msg = (message != null && message.length() == 0)? null : message;

                if (msg != null) {
                    if (args.length > 0) {
                        // Formatting runs only when arguments are given, so a message without args
                        // is logged verbatim.
                        msg = String.format(msg, args);
                    }

                    switch(this.level) {
                        case 0: throw new AssertionError("Missing override for log method.");
                        default: Log.i((scopeTag == null)? "UXCam 3.6.41[608]" : scopeTag, msg); break;
                    }
                }
                break;
        }
    }
}
