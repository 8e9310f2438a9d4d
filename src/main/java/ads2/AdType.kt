package ads2

/** The two full-screen ad kinds AdManager shows. */
enum class AdType {
    INTERSTITIAL,
    REWARDED,
}
