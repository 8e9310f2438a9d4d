package app.compose.ui

/**
 * The value CallbackAdapter's last case takes (no file of the tree names a member of it, nor a
 * caller of that case): only its type is known.
 */
interface x0_2
