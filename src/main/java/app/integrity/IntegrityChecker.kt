/*
 * Obtains an integrity token string. checkIntegrity prepares the provider on its dispatcher and
 * then calls verifyIntegrity, which builds a request and awaits the task on that same dispatcher.
 * Failure is logged and mapped to null.
 */
package app.integrity

import logging.LoggerHolder
import app.integrity.result.IntegrityFailure
import app.integrity.result.IntegritySuccess
import kotlinx.coroutines.withContext

class IntegrityChecker(private val appIntegrityManager: IntegrityTokenProvider) {
  suspend fun verifyIntegrity(): String? {
    val result = withContext(appIntegrityManager.dispatcher) {
      val integrityTokenRequest = IntegrityTokenRequest.builder().build()
      val task = appIntegrityManager.requestIntegrityToken(integrityTokenRequest)
      // The awaited result is matched below as success or failure, and only success carries a
      // token.
      task.safeAwait()
    }

    return when (result) {
      is IntegritySuccess -> result.integrityToken
      is IntegrityFailure -> {
        LoggerHolder.logger.logDebug()
        null
      }
    }
  }

  suspend fun checkIntegrity(): String? {
    LoggerHolder.logger.logWarn()
    withContext(appIntegrityManager.dispatcher) {
      // withContext suspends until prepare returns, so preparation finishes before the token is
      // requested.
      appIntegrityManager.prepare()
    }

    return verifyIntegrity()
  }
}
