package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cm.lib.utils.Bus
import com.model.base.view.StateView

/**
 * An activity over a view binding: inflates it, shows it, then runs initView() and init();
 * onRefreshFontSize() runs when the font level changes, release() when it is destroyed.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB

    fun getBinding(): VB = viewBinding

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun initView() {}

    open fun init() {}

    open fun onRefreshFontSize() {}

    open fun release() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        init()
        Bus.registerEventType(this, "event_change_font_size") { onRefreshFontSize() }
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Loading, error and data states of a container the activity attaches it to.
     */
    val stateView = StateView()
}
