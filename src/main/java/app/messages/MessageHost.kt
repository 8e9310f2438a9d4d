package app.messages

/** Where a screen's short messages go (app.camera.ActionRunner kind 6: the back press's hint), its [toaster]. */
class MessageHost(@JvmField val toaster: toast.Toaster)
