package app.configerrors

/** Remote config's client-side failure (the rollouts metadata could not be read); Firebase Remote Config is a stand-in here. */
class ConfigException(message: String, cause: Throwable?) : Exception(message, cause)
