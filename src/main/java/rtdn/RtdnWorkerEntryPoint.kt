package rtdn

import reporting.ErrorReporter

/** What PurchaseRtdnWorker takes from the application's component. */
interface RtdnWorkerEntryPoint {
    fun senders(): List<RtdnSender>

    fun identifierRepository(): IdentifierMappingRepository

    fun identifierCollector(): IdentifierCollector

    fun errorReporter(): ErrorReporter
}
