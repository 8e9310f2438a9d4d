/*
 * Gives access to JsonElementSerializer's shared INSTANCE through its serializer method.
 */
package app.json;

import kotlinx.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class JsonElementCompanion {
    @NotNull
    public final Serializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
