// The redeem-code screen's view model under the name n0_2 kind 13 casts to (its button's action: the typed code's check).
package viewmodel

typealias CodeViewModel = app.evmeza.EvmeZaViewModel
