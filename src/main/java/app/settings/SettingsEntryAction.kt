package app.settings

/** What a settings row does when tapped; the settings action handler dispatches on the ordinal. */
enum class SettingsEntryAction {
    PLAN,
    RedeemCode,
    PrivacyPolicy,
    TOS,
    Web,
    ContactUs,
    RateUs,
    AdsConsent,
    DataSharing,
    AppLanguage,
    QA_ANALYTICS_EVENTS,
    ADS_MEDIATION,
    DEV_OPTIONS
}
