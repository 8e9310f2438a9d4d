package app.save

/** What saves once a storage permission is granted (IntentHandler kind 2 hands it on at a denial). */
class SaveManager
