/*
 * Returns the shared JsonTokenSerializer.INSTANCE from its serializer method.
 */
package app.json;

import kotlinx.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class JsonTokenCompanion {
    @NotNull
    public final Serializer serializer() {
        return JsonTokenSerializer.INSTANCE;
    }
}
