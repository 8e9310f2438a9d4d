/*
 * Callbacks for reporting plain messages, events and errors tied to an object, events with a
 * value, and events with a parameter map.
 */
package analytics2;

import java.util.Map;

public interface EventReporter {
    void onMessage(String str);

    void onEvent(Object obj, String str);

    void onEventWithValue(String str, String str2, Object obj);

    void onError(Object obj, String str);

    void onEventWithParams(String str, Map map);
}
