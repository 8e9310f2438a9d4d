package app.consent

/** The permission that was asked for (IntentHandler kind 2 hands it on at a denial). */
class ConsentRequest
