/*
 * Static registry of loggers: tagAll sets the current thread's tag on each active logger and
 * returns the shared level-0 logger, which forwards messages to all active loggers.
 */
package app.core2;

import java.util.ArrayList;

public abstract class LogRegistry {
    public static final ArrayList loggers        = new ArrayList<>();

    public static volatile TaggedLogger[] activeLoggers = new TaggedLogger[0];

    public static final TaggedLogger defaultLogger = new TaggedLogger(0);

    public static TaggedLogger tagAll(String name) {
        for (TaggedLogger LOG : activeLoggers) {
            LOG.tag.set(name);
        }
        return defaultLogger;
    }

    public static void ensureInit() {
        defaultLogger.getClass();
    }
}
