// The name under which the tree takes a screen's ad manager: a provider (javax.inject) of it.
package ads

typealias AdManagerProvider<T> = javax.inject.Provider<T>
