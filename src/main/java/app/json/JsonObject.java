/*
 * JsonCodec subclass that only passes both constructor arguments to its parent.
 */
package app.json;

import app.util.shared.TaggedHolder;

public final class JsonObject extends JsonCodec {
    public JsonObject(final JsonConfig jsonConfig, final TaggedHolder holder) {
        super(jsonConfig, holder);
    }
}
