/*
 * Abstract root of the JSON element types, bound to JsonElementSerializer and exposing a static
 * Companion.
 */
package app.json;

import app.config.TypeAnnotation;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation(with = JsonElementSerializer.class)
public abstract class JsonElement {

    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
