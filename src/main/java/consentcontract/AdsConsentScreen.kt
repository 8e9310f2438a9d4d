package consentcontract

/**
 * Marks the view model behind the ads consent window.
 */
interface AdsConsentScreen
