// The tree's name of the user's plan as the transformation server is told it.
package app.util

typealias PremiumObjectHolder = user.UserTypeProvider
