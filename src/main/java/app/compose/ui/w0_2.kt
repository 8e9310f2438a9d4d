package app.compose.ui

/** CallbackAdapter's last case's result: the value it took, with the callback it goes to. */
class w0_2(val value: x0_2, val callback: (Any?) -> Any?)
