// The limit error's tool and limit type under the names DestinationDescriptor declares its arguments with.
package app.limits

typealias LimitToolType = limittypes.LimitTool

typealias LimitType = limittypes.LimitType
