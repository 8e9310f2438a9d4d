/*
 * JSON adapter that reads through one method-backed adapter and writes through another, falling
 * back to a plain adapter for any direction that has none. In each direction it handles null
 * itself when the method adapter is not marked nullable, and otherwise calls the method adapter.
 * An IOException thrown inside the reflected call is rethrown as is, while any other cause is
 * wrapped with the reader or writer path appended. All checked exceptions leave through rethrow,
 * so callers see them without a throws clause.
 */
package app.json2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Set;

public final class AnnotatedJsonAdapter extends JsonAdapter {
    public final MethodAdapter adapter;
    public final JsonAdapter fallback;
    public final MethodAdapter delegate;
    public final Set annotations;
    public final Type type;

    public AnnotatedJsonAdapter(MethodAdapter adapter, JsonAdapter fallback, Executor2 executor, MethodAdapter delegate, Set annotations, Type type) {
        this.adapter = adapter;
        this.fallback = fallback;
        this.delegate = delegate;
        this.annotations = annotations;
        this.type = type;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            if (delegate == null) {
                // With no reading method adapter, reading is left wholly to fallback, nulls
                // included.
                return fallback.fromJson(reader);
            } else if (!delegate.nullable && reader.peek() == 9) {
                // 9: the next token is a JSON null
                reader.nextNull();
                return null;
            }
            try {
                return delegate.fromJson(reader);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                } else {
                    // Example: a method throwing IllegalStateException("x") while the reader is at
                    // $.a gives the message "java.lang.IllegalStateException: x at $.a".
                    throw new androidx.fragment.app.b0_2(cause + " at " + reader.getPath(), cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        try {
            if (adapter == null) {
                // With no writing method adapter, fallback writes every value, including null.
                fallback.toJson(writer, value);
                return;
            } else if (!adapter.nullable && value == null) {
                // A null value for a non-nullable method is written as JSON null without calling
                // the method.
                writer.nullValue();
                return;
            }
            try {
                adapter.toJson(writer, value);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                } else {
                    throw new androidx.fragment.app.b0_2(cause + " at " + writer.getPath(), cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final String toString() {
        return "JsonAdapter" + annotations + "(" + type + ")";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
