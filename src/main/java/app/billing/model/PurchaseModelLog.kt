package app.billing.model

import logging.AppLogger

/** The log call of PurchaseModel's signature check, whose message the shrinker dropped. */
internal fun AppLogger.log(vararg args: Any?) = logMessage(*args)
