/*
 * Pairs a BillingChecker with its event executor, which must be assigned before any publish
 * reaches it.
 */
package app.bitmap2

import billing.BillingChecker
import java.util.concurrent.ExecutorService

class EventSubscriber(val eventService: BillingChecker) {
    lateinit var eventSerialQueue: ExecutorService
    val eventPublisher: EventPublisher = EventPublisher.instance
}
