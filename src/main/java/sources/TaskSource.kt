package sources

/** The source that home's sections are loaded for (app.home.MediaKindFilter): the user's gender, as HomeViewModel's gender state hands it on. */
typealias TaskSource = gender.UserGender
