package age

/**
 * The age answers of the walkthrough; [value] is what is stored under "AGE" and reported.
 */
enum class AgeGroup(val value: String) {
    UNKNOWN("unknown"),
    UNDER_18("under_18"),
    AGE_18_24("18_24"),
    AGE_25_34("25_34"),
    AGE_35_54("35_54"),
    AGE_55_PLUS("55_plus"),
}
