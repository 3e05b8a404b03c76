/*
 * Base for view-binding dialogs: subclasses supply inflateBinding, and onCreate inflates it and
 * sets its root as the content, so viewBinding can only be used after onCreate. The dismiss
 * listener installed in init runs onDismissed first, then any listener given through
 * setOnDismissListener, which only stores that listener.
 */
package com.alvaza.answer.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cm.lib.view.CMDialog

abstract class BaseDialog<T : ViewBinding>(val activity: AppCompatActivity) :
    CMDialog(activity) {

    lateinit var viewBinding: T

    abstract fun inflateBinding(inflater: LayoutInflater): T

    private var userDismissListener: DialogInterface.OnDismissListener? = null

    private val dismissListener = DialogInterface.OnDismissListener { dialogInterface ->
        onDismissed()
        if (userDismissListener != null) {
            userDismissListener!!.onDismiss(dialogInterface)
        }
    }

    init {
        // Calls the superclass directly because the override below would only store the listener.
        super.setOnDismissListener(dismissListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.getRoot())
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        userDismissListener = listener
    }

    open fun onDismissed() {}
}
