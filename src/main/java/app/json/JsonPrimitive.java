/*
 * Abstract JSON primitive whose text comes from getContent. toString returns that content, so
 * subclasses control printing only through getContent.
 */
package app.json;

import app.config.TypeAnnotation;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {

    public abstract String getContent();

    /** Delegates to the JSON string representation of this primitive. */
    @Override
    public String toString() {
        return getContent();
    }

    @NotNull
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();
}
