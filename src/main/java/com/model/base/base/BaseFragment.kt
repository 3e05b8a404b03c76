package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cm.lib.core.`in`.ICMObserver
import cm.lib.utils.Bus
import com.model.base.view.StateView

/**
 * A fragment over a view binding: once its view exists, init(), initData() and loadData() run;
 * onRefreshFontSize() runs when the font level changes, onRelease() when the view goes.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var viewBinding: VB

    val binding: VB
        get() = viewBinding

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun init() {}

    open fun initData() {}

    open fun loadData() {}

    open fun onRefreshFontSize() {}

    open fun onRelease() {}

    /**
     * Listens for as long as this fragment lives.
     */
    fun <T> ICMObserver<T>.addLifecycleListener(listener: T) {
        addListener(this@BaseFragment, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initData()
        loadData()
        Bus.registerEventType(viewLifecycleOwner, "event_change_font_size") { onRefreshFontSize() }
    }

    override fun onDestroyView() {
        onRelease()
        super.onDestroyView()
    }

    /**
     * Loading, error and data states of a container the fragment attaches it to.
     */
    val stateView = StateView()
}
