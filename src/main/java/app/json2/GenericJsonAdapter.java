/*
 * Method-backed adapter that also looks up a second JsonAdapter when bound, and in one direction
 * chains that delegate with the reflected method. In mode 0, writing converts the value with the
 * method and then writes the result with a delegate found for elementType. In mode 1, reading
 * parses with a delegate found for the first type argument and then converts that value with the
 * method. The other direction in each mode falls back to MethodAdapter. bind must run before
 * fromJson or toJson, since until then delegate is null.
 */
package app.json2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class GenericJsonAdapter extends MethodAdapter {
    public JsonAdapter delegate;
    public final Set delegateAnnotations;
    public final Set annotations;
    public final Type[] typeArgs;
    public final Type elementType;
    public final int mode;

    public GenericJsonAdapter(Type type, Set jsonqualifiers, Object instance, Method fromJson,
                       int parameterCount, boolean lenient, Type[] typeArgs, Type elementType, Set annotations,
                       Set delegateAnnotations, int mode) {
        // Unlike MethodJsonAdapter, this passes a fixed 1 where that class passes its reflection
        // parameter count.
        super(type, jsonqualifiers, instance, fromJson, parameterCount, 1, lenient);
        this.mode = mode;
        this.typeArgs = typeArgs;
        this.elementType = elementType;
        this.annotations = annotations;
        this.delegateAnnotations = delegateAnnotations;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void bind(Executor2 executor, LookupChain lookupChain) {
        switch (mode) {
            case 0: {
                super.bind(executor, lookupChain);
                // typeArgs must have at least one element, or this throws
                // ArrayIndexOutOfBoundsException.
                Type valueType = typeArgs[0];
                Type elementType = this.elementType;
                // The delegate comes from nextAdapter with the lookup chain only when typeArgs[0]
                // equals elementType and the two annotation sets match; otherwise it comes from a
                // plain lookup with no chain.
                delegate =
                        (Types.equals(valueType, elementType)
                                && annotations.equals(delegateAnnotations))
                                ? executor.nextAdapter(lookupChain, elementType, delegateAnnotations)
                                : executor.adapter(elementType, delegateAnnotations, null);
                break;
            }
            default: {
                super.bind(executor, lookupChain);
                Type valueType = typeArgs[0];
                Type elementType = this.elementType;
                // The test is the same as in mode 0, but the delegate is found for valueType with
                // annotations rather than for elementType with delegateAnnotations.
                delegate =
                        (Types.equals(valueType, elementType)
                                && annotations.equals(this.delegateAnnotations))
                                ? executor.nextAdapter(lookupChain, valueType, annotations)
                                : executor.adapter(valueType, annotations, null);
            }
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws InvocationTargetException {
        switch (mode) {
            case 1: {
                // Reads a value with the delegate, then passes it to the method; this fails with
                // NullPointerException if bind has not run.
                return adapt(delegate.fromJson(reader));
            }
            default:
                return super.fromJson(reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws InvocationTargetException {
        switch (mode) {
            case 0: {
                // Conversion comes first, so the delegate writes the method's result rather than
                // the original value.
                Object adapted = adapt(value);
                //noinspection unchecked
                delegate.toJson(writer, adapted);
                break;
            }
            default: {
                super.toJson(writer, value);
            }
        }
    }

}
