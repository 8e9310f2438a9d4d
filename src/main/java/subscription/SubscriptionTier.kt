// The name under which the share screen's handler reads the photo access level (none, picked photos, all).
package subscription

typealias SubscriptionTier = permissions.PermissionLevel
