/*
 * An attach-state listener whose behaviour is chosen by listenerType, with target cast to a
 * different type in each case. On attach, type 0 registers a touch-exploration listener and the
 * default case registers component callbacks on the application context, while types 1 to 4 do
 * nothing. On detach each type tears its work down: removing the touch-exploration listener,
 * removing a popup's global layout listener and then this listener itself, disposing a Compose
 * view's composition unless an ancestor pools it, cancelling a job, or unregistering the component
 * callbacks. The callbacksRegistered flag keeps registration and unregistration paired over
 * repeated attach and detach.
 */
package view.attach

import android.view.View

import accessibility.TouchExplorationListenerAdapter

import coroutines.Job2

import graphics.CallbackRegistration

import platform.ComposeHostView

import popup.CascadingPopup
import popup.StandardPopup

import sequences.Sequences

import tap.photo.boost.restoration.R

import viewcompat.ParentStep

class ViewAttachListener(val target: Any?, val listenerType: Int) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (listenerType) {
            0 -> {
                val anchor = target as AccessibilityAwareView
                val accessibilityManager = anchor.accessibilityManager
                val supportFragmentManager = anchor.touchExplorationHandler
                if (supportFragmentManager != null && accessibilityManager != null) {
                    // Besides both fields being present, the anchor itself must be attached;
                    // otherwise no listener is added.
                    if (anchor.isAttachedToWindow) {
                        val listener = TouchExplorationListenerAdapter(supportFragmentManager)
                        accessibilityManager.addTouchExplorationStateChangeListener(listener)
                    }
                }
            }

            1, 2, 3, 4 -> {}
            else -> {
                val registration = target as CallbackRegistration
                val context = v.context
                // The flag blocks a second registration of the same callbacks when attach fires
                // again without a detach in between.
                if (!registration.callbacksRegistered) {
                    context.applicationContext.registerComponentCallbacks(registration.componentCallbacks)
                    registration.callbacksRegistered = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (listenerType) {
            0 -> {
                val anchor = target as AccessibilityAwareView
                val fragmentManager = anchor.touchExplorationHandler
                if (fragmentManager != null) {
                    val accessibility = anchor.accessibilityManager
                    if (accessibility != null) {
                        accessibility.removeTouchExplorationStateChangeListener(
                            TouchExplorationListenerAdapter(
                                fragmentManager
                            )
                        )
                    }
                }
            }

            1 -> {
                val anchor = target as CascadingPopup
                val viewTreeObserver = anchor.treeObserver
                if (viewTreeObserver != null) {
                    // Calls on a dead ViewTreeObserver throw IllegalStateException, so the view's
                    // current observer replaces it before removal.
                    if (!viewTreeObserver.isAlive) {
                        anchor.treeObserver = v.viewTreeObserver
                    }
                    anchor.treeObserver?.removeGlobalOnLayoutListener(anchor.globalLayoutListener)
                }
                // The listener removes itself, so this teardown runs at most once for each time it
                // was added.
                v.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                val recyclerView = (target as StandardPopup)
                val ob = recyclerView.treeObserver
                if (ob != null) {
                    if (!ob.isAlive) {
                        recyclerView.treeObserver = v.viewTreeObserver
                    }
                    recyclerView.treeObserver?.removeGlobalOnLayoutListener(
                        recyclerView.globalLayoutListener,
                    )
                }
                // One-shot, as in case 1: later detaches of the view no longer reach this
                // listener.
                v.removeOnAttachStateChangeListener(this)
            }

            3 -> {
                val composeView = (target as ComposeHostView)
                val parent = composeView.parent
                // Keep the composition while any ancestor view is a pooling container
                var isPoolingContainer = false
                // Walks the ancestors starting at the direct parent; a missing or non-Boolean tag
                // counts as false, and the walk stops at the first ancestor tagged true.
                val iterator = Sequences.generate(ParentStep.INSTANCE, parent).iterator()
                while (iterator.hasNext()) {
                    val ancestor = iterator.next()
                    if (ancestor !is View) {
                        continue
                    }
                    val pooling = ancestor.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false
                    if (pooling) {
                        isPoolingContainer = true
                        break
                    }
                }
                // For example, if only the grandparent's tag is true, disposal is skipped; if no
                // ancestor carries the tag, every detach disposes the composition.
                if (!isPoolingContainer) {
                    composeView.disposeComposition()
                }
            }

            4 -> {
                // Removing the listener before cancelling means a later attach and detach of the
                // view cannot cancel the job a second time.
                v.removeOnAttachStateChangeListener(this)
                (target as Job2).cancel(null)
            }

            else -> {
                val registration = target as CallbackRegistration
                val context = v.context
                // Unregisters only if the attach path registered, then clears the flag so the next
                // attach registers again.
                if (registration.callbacksRegistered) {
                    context.applicationContext.unregisterComponentCallbacks(registration.componentCallbacks)
                    registration.callbacksRegistered = false
                }
            }
        }
    }
}
