/*
 * JsonCodec subclass that only passes both constructor arguments to its parent.
 */
package app.json;

import app.util.shared.TaggedHolder;

public final class JsonArray extends JsonCodec {
    public JsonArray(final JsonConfig jsonConfig, final TaggedHolder holder) {
        super(jsonConfig, holder);
    }
}
