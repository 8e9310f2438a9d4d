package screens

/** A screen's action handed on as a plain function (the video result's save trigger). */
interface FunctionBridge : () -> Unit
