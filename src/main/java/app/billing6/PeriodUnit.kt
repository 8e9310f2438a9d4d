// The name under which the billing repository reads a trial's period unit.
package app.billing6

typealias PeriodUnit = IapPeriod
