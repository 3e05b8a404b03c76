/*
 * Base dialog that inflates a ViewBinding in onCreate and uses it as the content view. Every
 * dismissal runs onDismissed before any listener a caller has supplied. viewBinding is lateinit,
 * so it may be read only after onCreate has run.
 */
package com.alvaza.brain.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cm.lib.view.CMDialog

abstract class BaseDialog<T : ViewBinding>(val activity: AppCompatActivity) : CMDialog(activity) {
    lateinit var viewBinding: T
    /**
     * Declared above the init block so it already exists when init registers it.
     */
    private val internalDismissListener = DialogInterface.OnDismissListener { dialog ->
        onDismissed()
        dismissListener?.onDismiss(dialog)
    }
    /**
     * Holds the caller's listener separately, so replacing it never unregisters the internal hook.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    init {
        // Dismiss events always pass through the internal listener so onDismissed() runs first
        super.setOnDismissListener(internalDismissListener)
    }

    abstract fun inflateBinding(inflater: LayoutInflater): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
    }

    open fun onDismissed() {

    }

    /**
     * Stores the listener instead of calling super, which keeps internalDismissListener registered
     * on the dialog.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }
}
