/*
 * Hosts the app's main tabbed screen: a pager whose tab fragments are built lazily and cached in
 * an array shared by the pager adapter and the tab click listener. The tab can be switched from
 * tab clicks, from event-bus messages, from the "main_tab_index" intent extra, or from
 * IntentHandler callbacks, and every path goes through setTabIndex. init builds the pager before
 * it handles the intent, so a requested tab has items to select. Leaving the app takes two back
 * presses within 2000 ms, and the second one shows the exit ad.
 */
package cm.largeboard.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.FactoryHolder
import app.account.AccountManager
import app.common.databinding.ActivityMainBinding
import app.common.tab.TabManager
import app.track.CashTaskTracker
import app.common.ui.intent.IntentHandler
import app.core.PolicyNavigator
import app.core.setGone
import app.core.setVisible
import app.core.showToast
import cm.largeboard.R
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.largeboard.main.money.MoneyFragment
import cm.largeboard.main.search.SearchActivity
import cm.largeboard.middle.TabType
import cm.largeboard.utils.UtilsAppPermission
import cm.lib.utils.Bus
import cm.lib.utils.mediationMgr
import cm.lib.utils.navigationActivity
import com.model.base.base.BaseActivity
import app.ui.statusbar.StatusBarHelper

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Public because MainPagerAdapter reads it to create fragments; its tabCount bounds every tab
     * index used here.
     */
    val tabConfig = TabManager.createTabConfig()
    /**
     * Time of the last counted back press in ms; starting at 0 means the first press always only
     * shows the tip.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Ignores -1 and any index past the last tab; with 4 tabs, pos 4 is dropped and pos 3 is
     * selected.
     */
    private fun setTabIndex(pos: Int) {
        if (pos == -1) return

        if (pos > tabConfig.tabCount() - 1) return
        viewBinding.viewPager.setCurrentItem(pos)
    }

    private fun notifyPageSelected(
        fragments: Array<Fragment?>, pos: Int
    ) {

    }

    private fun initTabChangeListener() {
        Bus.registerEventType(this, "event_change_tab") {
            if (it == -1) return@registerEventType
            // Payloads that are not Int are ignored.
            if (it is Int) {
                setTabIndex(it)
            }
        }
    }

    private fun initViewPager() {
        viewBinding.viewPager.setNoScroll(true)
        // The page limit equals the tab count, so once a page is created it stays alive and
        // switching tabs does not destroy its view.
        viewBinding.viewPager.offscreenPageLimit = tabConfig.tabCount()
        val count = tabConfig.tabCount()
        // The adapter fills this array on demand; a tab that has not been created yet holds null,
        // so the MoneyFragment check below fails for it.
        val fragments = Array<Fragment?>(count) { null }
        viewBinding.viewPager.adapter = MainPagerAdapter(count, fragments, this, supportFragmentManager)

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                notifyPageSelected(fragments, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Fetched once and captured by the click listener, so each click reuses it.
        val accountMgr =
            FactoryHolder.sInstance.createInstance(AccountManager::class.java)
        viewBinding.tabLayout.run {
            // A single tab needs no tab strip, so it is hidden.
            if (tabConfig.tabCount() == 1) setGone() else setVisible()
            setupWithViewPager(viewBinding.viewPager)
            setCurrentTab(0)
            // A click on the money tab reports a task show with whether the newer red reward is
            // taken; the switch is made without a scroll animation.
            setOnTabClickListener { _, pos ->
                if (fragments[pos] is MoneyFragment) {
                    CashTaskTracker.reportTaskShow(accountMgr.isNewerRedTaken())
                }
                viewBinding.viewPager.setCurrentItem(pos, false)
            }
        }
        // This runs after the visibility choice above and overrides it when TabManager says tabs
        // are hidden.
        if (TabManager.isTabHidden()) viewBinding.tabLayout.visibility = View.GONE
    }

    private fun handleIntentAction() {
        // A missing extra gives -1, so the current tab stays as it is.
        setTabIndex(intent.getIntExtra("main_tab_index", -1))
        IntentHandler.handle(intent, object :IntentHandler.Listener{
            override fun onVideo() {
                setTabIndex(TabManager.tabIndexOf(TabType.video))
            }

            override fun onSearch() {
                SearchActivity.start(this@MainActivity)
            }

            override fun onWeather() {
                navigationActivity("/weather/MainActivity")
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, handleIntentAction would read the intent that first started the activity
        // and not the new one.
        setIntent(intent)
        handleIntentAction()
    }

    private fun resetTabLayout() {
        viewBinding.tabLayout.resetDot()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
    }

    private fun requestAd() {
        // Preloads the "page_ad_exit" ad so that onBackPressed can show it on exit.
        mediationMgr.requestAdAsync("page_ad_exit", "main_create")
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        initViewPager()
        initTabChangeListener()
        handleIntentAction()
        requestAd()

        // These handlers are registered with this activity as owner, so the bus ties them to its
        // lifetime.
        Bus.registerEventType(this, "event_type_show_font_size_dialog", {
            SetFontSizeDialog(this).show(confirmPara = true, setPara = true)
        })

        Bus.registerEventType(this, "event_open_policy", {
            PolicyNavigator.openPrivacyPolicy(this)
        })

        Bus.registerEventType(this, "event_open_term", {
            PolicyNavigator.openUserAgreement(this)
        })

        // Ask for the phone-state permission once the window is laid out
        window.decorView.post {
            // The request is tagged "main_imei" and passes a message string along with the
            // phone-state permission.
            UtilsAppPermission.requestPermission(
                this,
                "main_imei",
                "\u6743\u9650\u672a\u83b7\u53d6\uff0c\u90e8\u5206\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528",
                listOf(Manifest.permission.READ_PHONE_STATE)
            )
        }
    }

    override fun onBackPressed() {
        // First press at t=10000 with last 0: 10000 > 2000, so the time is stored and the tip is
        // shown; a press at t=11500 gives 1500, so it falls through to the ad and the exit.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            getString(R.string.exit_app_tip).showToast()
            return
        }
        mediationMgr.showAdPage(this, "page_ad_exit", "main")
        super.onBackPressed()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state;
     * the other pages stay at started.
     */
    class MainPagerAdapter(
        private val count: Int,
        val fragments: Array<Fragment?>,
        val activity: MainActivity,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return count
        }

        /**
         * Creates the fragment for a position once and caches it in the shared array, so later
         * calls and the tab listener see the same instance.
         */
        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = activity.tabConfig.createFragment(position)
                fragments[position] = fragment
            }
            return fragment
        }
    }
}
