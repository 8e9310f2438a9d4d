/*
 * Marker interface combining a raw Map with the read-only marker and the Holder constants.
 */
package app.dispatch;

import java.util.Map;

import app.markers.ReadOnlyMarker;

public interface AttributeMap extends Map, ReadOnlyMarker, Holder {
}
