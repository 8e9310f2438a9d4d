/*
 * Adapter that delegates to a reflected method, with mode choosing which direction has its own
 * code. In mode 1, reading passes the reader straight to the method through adapt. In mode 0,
 * writing invokes the method with the writer, the value and then the parent's jsonAdapters array
 * as extra arguments. Every other case uses MethodAdapter's behaviour.
 */
package app.json2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class MethodJsonAdapter extends MethodAdapter {
    public final int mode;

    public MethodJsonAdapter(Type type, Set jsonqualifiers, Object instance, Method fromJson,
                      int parameterCount, int reflectionParamCount, boolean lenient, int mode) {
        super(type, jsonqualifiers, instance, fromJson, parameterCount, reflectionParamCount, lenient);
        this.mode = mode;
    }

    @Override
    public Object fromJson(JsonReader reader) throws InvocationTargetException {
        switch (mode) {
            case 1: {
                return adapt(reader);
            }
            default:
                return super.fromJson(reader);
        }
    }

    @Override public void toJson(JsonWriter writer, Object value) throws InvocationTargetException {
        switch (mode) {
            case 0: {
                // The writer and value come first, followed by the extra adapters
                Object[] args = new Object[jsonAdapters.length + 2];
                args[0] = writer;
                args[1] = value;
                // For example, with two extra adapters the call gets four arguments: the writer,
                // the value, the first adapter and the second adapter.
                System.arraycopy(jsonAdapters, 0, args, 2, jsonAdapters.length);
                try {
                    method.invoke(adapter, args);
                } catch (IllegalAccessException e) {
                    // IllegalAccessException is treated as impossible and becomes an
                    // AssertionError, while InvocationTargetException propagates to the caller.
                    throw new AssertionError();
                }
                break;
            }
            default: {
                super.toJson(writer, value);
            }
        }
    }

}
