// The enhance dialog's watch (kind 3: it ends in the enhance), under the merged nav renderer's name for the first
// commit's ai/avatars/screen/InvokeCallback (its kind 3 runs the non-null callback alone).
package callbacks

typealias CallbackWrapper = ai.avatars.screen.InvokeCallback
