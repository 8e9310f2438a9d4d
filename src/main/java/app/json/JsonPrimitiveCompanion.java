/*
 * Gives access to JsonPrimitiveSerializer's shared INSTANCE through its serializer method.
 */
package app.json;

import kotlinx.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class JsonPrimitiveCompanion {
    @NotNull
    public final Serializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
