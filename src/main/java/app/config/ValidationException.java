/*
 * Unchecked IllegalArgumentException subtype that carries a message, with or without the
 * underlying cause.
 */
package app.config;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String message) {
        super(message);
    }
    
    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
