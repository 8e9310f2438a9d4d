package app.consent

/** Who is told of a permission's answer (IntentHandler kind 2 hands it on at a denial). */
class ConsentCallback
