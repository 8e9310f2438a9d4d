/*
 * Returns the shared JsonArraySerializer.INSTANCE from its serializer method.
 */
package app.json;

import kotlinx.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class JsonArrayCompanion {
    @NotNull
    public final Serializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
