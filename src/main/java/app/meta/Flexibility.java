package app.meta;

/**
 * Plain enum of three flexibility states with no fields or methods.
 */
public enum Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND,
}
