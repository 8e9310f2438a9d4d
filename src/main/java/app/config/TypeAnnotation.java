/*
 * Annotation kept at runtime that names a class through with, defaulting to Validator.
 */
package app.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation {
    Class with() default Validator.class;
}
