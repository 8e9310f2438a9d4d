// The label a rounded button draws (ComposeContentLambda kind 5 reads its text).
package app.ui2

class RoundedButtonText(@JvmField val text: String)
