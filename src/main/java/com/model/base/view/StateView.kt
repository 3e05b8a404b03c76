/*
 * Manages loading, error and data states over a container. attach() builds an overlay FrameLayout
 * holding a progress bar and a retry text, adds it to fill the container, and applies the current
 * state. setState() records a state and applies it. In any state other than data, show() hides the
 * container's visible children except the overlay and remembers them; on return to data it shows
 * exactly those again. Before attach(), show() returns early, so a state set earlier is applied on
 * attach.
 */
package com.model.base.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cm.largeboard.R

/**
 * Loading, error and data states of a container: while loading or after an error the container's
 * own views are hidden and a progress bar, or a text that retries when tapped, shows in their place.
 * The state may be set before attach.
 */
class StateView {

    enum class State { STATE_LOADING, STATE_DATA, STATE_ERROR }

    /**
     * The state starts at data, so attaching without a prior setState leaves the container's views
     * as they are.
     */
    var state = State.STATE_DATA
        private set

    private var container: ViewGroup? = null
    private var layout: FrameLayout? = null
    private var progress: View? = null
    private var error: View? = null
    /**
     * This holds only views this class hid, so views that were already gone stay gone when data
     * returns.
     */
    private val hidden = ArrayList<View>()

    fun attach(container: ViewGroup, onRetry: () -> Unit) {
        hidden.clear()
        val context = container.context
        val progress = ProgressBar(context)
        val error = TextView(context).apply {
            setText(R.string.state_view_error)
            textSize = 18f
            gravity = Gravity.CENTER
            setOnClickListener { onRetry() }
        }
        val layout = FrameLayout(context)
        layout.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        layout.addView(error, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The overlay is added last, so in a FrameLayout container it draws above the other
        // children.
        container.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.container = container
        this.layout = layout
        this.progress = progress
        this.error = error
        show()
    }

    fun setState(state: State) {
        this.state = state
        show()
    }

    private fun show() {
        val container = container ?: return
        val layout = layout ?: return
        if (state == State.STATE_DATA) {
            hidden.forEach { it.visibility = View.VISIBLE }
            hidden.clear()
        } else {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                // The overlay is skipped, and only visible children are recorded. So going from
                // loading to error finds the children already gone, keeps the same list, and only
                // swaps the progress bar for the error text.
                if (child !== layout && child.visibility == View.VISIBLE) {
                    child.visibility = View.GONE
                    hidden.add(child)
                }
            }
        }
        layout.visibility = if (state == State.STATE_DATA) View.GONE else View.VISIBLE
        progress?.visibility = if (state == State.STATE_LOADING) View.VISIBLE else View.GONE
        error?.visibility = if (state == State.STATE_ERROR) View.VISIBLE else View.GONE
    }
}
