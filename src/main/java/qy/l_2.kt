// The click that UiHelpers.permissionRequestBanner takes, under its shrunk name: the first commit's R8-merged
// lambda app.beforeafter.ActionRunner (kind, first, second), which DispatchAction kind 1 hands it and
// BeforeAfterKt builds as qy.l_2(10, fraction, size).
package qy

typealias l_2 = app.beforeafter.ActionRunner
