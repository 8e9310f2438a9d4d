/*
 * Converts one body argument into a RequestBody with converter f and stores it in the builder's k
 * field. A null value throws the error built by w0_2.n from the method and parameter index. An
 * IOException from convert is rethrown as the error built by w0_2.o, which carries the cause and
 * an "Unable to convert" message that includes the value.
 */
package gs;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class z_2 extends w0_2 {
    public final l_2 f;
    public final Method d;
    public final int e;

    public z_2(Method method, int index, l_2 converter) {
        super();
        this.d = method;
        this.e = index;
        this.f = converter;
    }

    @Override
    public final void a(l0_2 builder, Object value) {
        Method method;
        int index;
        RequestBody body;
        if (value == null) {
            index = this.e;
            method = this.d;
            throw w0_2.n(method, index, "Body parameter value must not be null.");
        }
        try {
            // lets the IOException handler compile even if convert declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            body = (RequestBody) this.f.convert(value);
        } catch (IOException exception) {
            index = this.e;
            method = this.d;
            throw w0_2.o(method, exception, index, "Unable to convert " + value + " to RequestBody");
        }
        builder.k = body;
    }
}
