package kotlin.jvm.internal

/** The owner class that the app's lowered function references name (app.flow.RenderCallback); it holds nothing. */
class q_2
