package app.consent

// The ads-consent manager stands twice in the tree; its callers here use the copy in consent/.
typealias ConsentManager = consent.ConsentManager
typealias ConsentListener = consent.ConsentFormCallbacks
