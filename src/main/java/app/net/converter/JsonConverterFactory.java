/*
 * Builds JSON converters for request and response bodies. Both converter methods reduce the
 * declared annotations to JSON qualifiers and look up an adapter for the declared type with them.
 * When nullSafe is set, they wrap that adapter in NullSafeAdapter before handing it to
 * JsonRequestBodyConverter or JsonResponseBodyConverter.
 */
package app.net.converter;

import app.network.body.Converter;
import app.network.body.ConverterFactory;
import app.network.body.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.json2.Executor2;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import app.json2.NullSafeAdapter;

/**
 * Converter factory that writes request bodies and reads response bodies through JSON adapters.
 */
public final class JsonConverterFactory extends ConverterFactory {
    public final Executor2 executor;
    public final boolean nullSafe;

    public JsonConverterFactory(Executor2 executor, boolean nullSafe) {
        this.executor = executor;
        this.nullSafe = nullSafe;
    }

    /**
     * Keeps only the annotations whose type is marked as a JSON qualifier.
     */
    public static Set<Annotation> filterAnnotations(Annotation[] annotations) {
        // The set is created only when a qualifier is found, so annotations without qualifiers
        // return the shared empty set. Example: with [@Q, @Plain], where only Q's type is marked
        // as a qualifier, the result is an unmodifiable {@Q}. The LinkedHashSet keeps declaration
        // order and drops equal duplicates. A null array throws NullPointerException in the loop.
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] annotations) {
        Set<Annotation> typeAnnotations = filterAnnotations(annotations);
        JsonAdapter writer = executor.adapter(type, typeAnnotations, null);
        // The same nullSafe flag governs both directions, so requests and responses get the same
        // null handling.
        if (nullSafe) {
            NullSafeAdapter writerBuffer = new NullSafeAdapter(writer);
            return new JsonRequestBodyConverter(writerBuffer);
        }
        return new JsonRequestBodyConverter(writer);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        Set<Annotation> typeAnnotations = filterAnnotations(annotations);
        JsonAdapter reader = executor.adapter(type, typeAnnotations, null);
        if (nullSafe) {
            NullSafeAdapter readerBuffer = new NullSafeAdapter(reader);
            return new JsonResponseBodyConverter(readerBuffer);
        }
        return new JsonResponseBodyConverter(reader);
    }
}
