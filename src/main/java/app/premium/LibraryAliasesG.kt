// The premium state under the name the AI style files import it by.
package app.premium

typealias PremiumHandler = premium2.PremiumStatus
