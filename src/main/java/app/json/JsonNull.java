/*
 * Singleton JSON primitive whose content is always the text null. Because JsonPrimitive.toString
 * returns getContent, it prints as null. Its serializer method returns JsonNullSerializer's shared
 * INSTANCE.
 */
package app.json;

import kotlinx.serialization.Serializer;
import app.config.TypeAnnotation;

import org.jetbrains.annotations.NotNull;

@TypeAnnotation(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {

    @NotNull
    public static final JsonNull INSTANCE = new JsonNull();

    /** Always returns the string "null". */
    @Override
    public final String getContent() {
        return "null";
    }

    @NotNull
    public final Serializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
