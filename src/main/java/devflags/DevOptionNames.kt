// The developer options' value kinds under the names DispatchingFunction kind 11 looks them up by.
package devflags

/** A switch of the developer options. */
typealias BooleanDevOption = FeatureFlag

/** A text value of the developer options (the remote keys' overrides). */
typealias TextDevOption = RemoteKey

/** A number value of the developer options: the mock network's delay in seconds. */
enum class IntDevOption { MOCK_NETWORK_DURATION_SECONDS }
