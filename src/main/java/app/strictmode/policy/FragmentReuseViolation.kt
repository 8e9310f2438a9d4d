/*
 * Abstract runtime exception carrying the Fragment a violation concerns.
 */
package app.strictmode.policy

import androidx.fragment.app.Fragment

abstract class FragmentReuseViolation(
  @JvmField val fragment: Fragment,
  message: String?
) : RuntimeException(message)
