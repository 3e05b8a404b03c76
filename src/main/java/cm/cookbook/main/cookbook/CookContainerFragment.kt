/*
 * Hosts three tabs in a radio group, and each checked tab swaps a fresh child fragment into
 * container_learning. The checked tab's label grows to 33dp, and the other two drop to 22dp. The
 * font-size button posts a Bus event rather than opening a dialog itself, and the settings icon
 * navigates by route path.
 */
package cm.cookbook.main.cookbook

import android.util.TypedValue
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import cm.cookbook.R
import cm.cookbook.databinding.FragmentCookContainerBinding
import cm.cookbook.utils.FragmentUtils
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setDoubleCheckOnClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.model.base.base.BaseFragment

/**
 * Route path that ARouter uses to look up and create this fragment.
 */
@Route(path = "/cook/CookFragment")
class CookContainerFragment : BaseFragment<FragmentCookContainerBinding>() {
    override fun init() {
        initView()
        initListener()
    }

    private fun initView() {
        // RecommendFragment is shown at start, before any radio change has fired.
        switchFragment(RecommendFragment())
    }

    private fun initListener() {
        viewBinding.tvFontSize.setDoubleCheckOnClickListener {
            // This event string is the only link to whichever Bus subscriber handles it.
            Bus.postEvent("event_type_show_font_size_dialog")
        }

        viewBinding.ivSetting.setDoubleCheckOnClickListener {
            navigationActivity("/app/SettingActivity")
        }
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onRadioChanged(checkedId) }
    }

    /**
     * Each branch builds a new fragment instance, so returning to a tab starts that child from
     * scratch.
     */
    private fun onRadioChanged(checkedId: Int) {
        if (checkedId == R.id.rb_1) {
            viewBinding.apply {
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            }

            switchFragment(RecommendFragment())
        }
        if (checkedId == R.id.rb_2) {
            viewBinding.apply {
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            }

            switchFragment(YangShengContainerFragment())
        }
        if (checkedId == R.id.rb_3) {
            viewBinding.apply {
                rb1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                rb2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                rb3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
            }

            switchFragment(FoodMenuFragment())
        }
    }

    private fun switchFragment(fragment: Fragment) {
        // childFragmentManager ties the swapped fragments to this fragment's lifecycle rather than
        // the activity's.
        FragmentUtils.replaceFragment(childFragmentManager, fragment, R.id.container_learning, false)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCookContainerBinding {
        return FragmentCookContainerBinding.inflate(inflater)
    }
}
