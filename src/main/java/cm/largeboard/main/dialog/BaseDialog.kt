/*
 * Base class for dialogs that use view binding. onCreate inflates the subclass binding, sets it as
 * the content, and then calls initViews, so viewBinding is usable only from initViews onward.
 */
package cm.largeboard.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cm.lib.view.CMDialog

abstract class BaseDialog<T : ViewBinding>(activity: AppCompatActivity) :
    CMDialog(activity) {

    lateinit var viewBinding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)

        initViews()
    }

    abstract fun inflateBinding(inflater: LayoutInflater):T
    abstract fun initViews()
}
