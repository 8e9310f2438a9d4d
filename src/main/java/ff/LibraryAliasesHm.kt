// Other names of the app's own classes that the tree uses.
package ff

/** Home's photo-access request, as the intent handler names it. */
typealias LimitGate = b_2
