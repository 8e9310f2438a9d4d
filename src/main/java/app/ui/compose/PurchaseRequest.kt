package app.ui.compose

/** What a boost generation's purchase is asked for with (app.camera.ActionRunner's last kind; no file of the tree says more of it). */
interface PurchaseRequest
