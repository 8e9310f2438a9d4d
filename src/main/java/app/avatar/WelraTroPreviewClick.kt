package app.avatar

/** A tap on an avatar preview, the event a throttled click (app.callbacks2.ThrottledEventInvoker kind 3) hands its callback. */
class WelraTroPreviewClick
