/*
 * Shows the news home page: a header with weather, date and a rotating search hint, above a tab
 * strip and pager with one page per channel id. create() stores the channel ids in the arguments
 * and onCreate copies them into mChannelArr, which initData then needs to build tabs and apply
 * font sizes. Weather reaches the header through Bus events, and two ICMTimer instances drive the
 * hint rotation and the stay-time count. onResume starts the stay count and onPause reports it.
 */
package cm.largeboard.main.news

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.main.dialog.SetFontSizeDialog
import cm.largeboard.main.search.SearchActivity
import cm.largeboard.utils.PageTimeRecordObserver
import cm.largeboard.utils.PageType
import cm.largeboard.utils.UtilsAppPermission
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.model.base.base.BaseFragment
import app.FactoryHolder
import app.core.manager.intf.SearchHintMgr
import app.core.databinding.NewsFragmentBinding
import app.core.NewsChannelUtils
import app.core.page.PageId
import app.core.getColor2
import app.core.setGone
import app.core.setOnDebouncedClickListener
import app.core.setVisible
import app.track.MainTracker
import app.weather.logic.core.refresh.WeatherRefresher
import ui.main.pager.ChannelPagerAdapter
import app.common.font.FontLevelStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class NewsFragment : BaseFragment<NewsFragmentBinding>() {
    /**
     * Supplies the hint text that the header timer shows.
     */
    private val searchHintMgr =
        FactoryHolder.sInstance.createInstance(SearchHintMgr::class.java)

    /**
     * Set in initTimer and stopped in onDestroyView, so that call needs initData to have run.
     */
    private lateinit var mTimer: ICMTimer
    // Counts the seconds the page stays resumed
    private var stayTimer :ICMTimer?= null
    /**
     * Whole timer ticks since the last onResume; onPause multiplies by 1000 to report
     * milliseconds.
     */
    private var stayTimeSeconds = 0L
    /**
     * One lazy instance, so onDestroyView removes exactly the object initTabs added; each tab's
     * tag holds its channel id for reporting.
     */
    private val tabListener:TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabTextColor(tab, true)
                MainTracker.reportChannelClick(tab?.tag as Int)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextColor(tab, true)
                MainTracker.reportChannelClick(tab?.tag as Int)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextColor(tab, false)
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param channelIds channel ids shown as tabs.
         * @return A new instance of fragment NewsFragment.
         */
        @JvmStatic
        fun create(channelIds: IntArray) =
                NewsFragment().apply {
                    arguments = Bundle().apply {
                        putIntArray("param1", channelIds)
                    }
                }
    }

    /**
     * Only set in onCreate when arguments exist; reading it without them throws because it is
     * lateinit.
     */
    lateinit var mChannelArr :IntArray

    /**
     * Builds one pager page per channel and gives each tab a custom text view titled from its
     * channel id.
     */
    private fun initTabs() {
        viewBinding.viewPager.adapter = ChannelPagerAdapter(childFragmentManager, mChannelArr, PageType.NEWS)
        // Keeps up to ten pages on each side of the current one alive rather than recreating them.
        viewBinding.viewPager.offscreenPageLimit = 10
        // Passing false stops the tabs being rebuilt on adapter changes, so the custom views set
        // below are kept.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, false)
        for (i in 0..mChannelArr.size) {
            viewBinding.tabLayout.getTabAt(i)?.run tab@{
                tag = mChannelArr[i]
                setCustomView(R.layout.item_tab_layout)
                customView?.run {
                    findViewById<TextView>(R.id.tv_tab_text)?.run {
                        text = NewsChannelUtils.getTitle(mChannelArr[i])
                        // The listener is added only after this loop, so the first tab is coloured
                        // as selected here by hand.
                        updateTabTextColor(this@tab, i == 0)
                    }
                }
            }
        }
        viewBinding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    /**
     * Applies the selected or unselected colour to the tab's custom text, if it has one.
     */
    private fun updateTabTextColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.run {
            findViewById<TextView>(R.id.tv_tab_text)?.run {
                if (isSelected) {
                    setTextColor(getColor2(R.color.color_news_select_text))
                } else {
                    setTextColor(getColor2(R.color.color_news_unselect_text))
                }
            }
        }
    }

    private fun initHeaderInfo() {
        // Registering before posting the fetch request lets a reply sent while posting still reach
        // this handler.
        Bus.registerEventType("event_weather_result") {
           if (it is Bundle) {
               viewBinding.apply {
                   // post queues the header update on the view's message queue instead of changing
                   // views inside the Bus callback.
                   tvTemperature.post {
                       tvAddress.text = it.getString("address")
                       val temperature = it.getFloat("temperature")
                       // A temperature of WeatherRefresher.NONE leaves the previous temperature text
                       // unchanged, while the address is still updated.
                       if (temperature !=  WeatherRefresher.NONE) {
                           tvTemperature.text = "${temperature.toInt()}°"
                       }
                   }
               }
           }
        }
        Bus.postEvent("event_fetch_weather_info")
        viewBinding.tvTemperature.setOnClickListener {
            // Opens the weather screen only after fine-location permission is granted; a denial
            // does nothing.
            UtilsAppPermission.requestPermissions(activity as AppCompatActivity,
                "news_location",
                 permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    isSuccess, _, _ ->
                if (isSuccess) {
                    MainTracker.reportWeatherClick()
                    navigationActivity("/weather/MainActivity")
                }
            }
        }
        // Today's month, day and weekday name in the China locale.
        viewBinding.tvDate.text = SimpleDateFormat("MM月dd日 EE", Locale.CHINA).format(Date())
    }

    private fun initTimer() {
        mTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
        // Refreshes the hint on the 4_000 interval, the same units in which the stay timer's 1_000
        // counts one second.
        mTimer.start(0, 4_000) {
            viewBinding.tvHint.text = searchHintMgr.getHintText()
        }
    }

    private fun initListener() {
        viewBinding.ivSearch.setOnClickListener {
            MainTracker.reportSearchClick()
            SearchActivity.start(it.context)
        }
        viewBinding.tvFontSize.setOnDebouncedClickListener {
            activity?.run {
                SetFontSizeDialog(this as AppCompatActivity).show(true, true)
            }
        }
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                viewBinding.ivStatusBar.setVisible()
            } else {
                viewBinding.ivStatusBar.setGone()
            }
        })
        lifecycle.addObserver(PageTimeRecordObserver(null, PageId.News))
    }

    override fun inflateBinding(inflater: LayoutInflater) = NewsFragmentBinding.inflate(inflater)

    /**
     * Reapplies the current font level to the header texts and each tab title, so initTabs must
     * run before it.
     */
    override fun onRefreshFontSize() {
        viewBinding.apply {
            FontLevelStore.applyTextSize(tvAddress, R.dimen.text_size_news_address)
            FontLevelStore.applyTextSize(tvDate, R.dimen.text_size_news_date)
            FontLevelStore.applyTextSize(tvHint, R.dimen.text_size_new_search)
            FontLevelStore.applyTextSize(tvTemperature, R.dimen.text_size_news_temperature)
        }
        for (i in 0..mChannelArr.size) {
            viewBinding.tabLayout.getTabAt(i)?.run {
                customView?.run {
                    findViewById<TextView>(R.id.tv_tab_text)?.run {
                        FontLevelStore.applyTextSize(this, R.dimen.text_size_news_tab)
                    }
                }
            }
        }
    }

    override fun initData() {
        initTabs()
        initListener()
        initTimer()
        initHeaderInfo()
        // Last, because it sizes the tab views made by initTabs.
        onRefreshFontSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mChannelArr = getIntArray("param1")!!
        }
        MainTracker.reportShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops hint updates so the timer no longer writes to the destroyed view's binding.
        mTimer.stop()
        viewBinding.tabLayout.removeOnTabSelectedListener(tabListener)
    }

    override fun onPause() {
        super.onPause()
        stayTimer?.stop()
        // Reports the stay time: seven ticks since onResume are reported as 7000.
        MainTracker.reportFinish(stayTimeSeconds * 1000)
    }

    override fun onResume() {
        super.onResume()
        // Stops any earlier timer before replacing it, so only one timer at a time increments the
        // counter, which restarts at zero.
        stayTimer ?.stop()
        stayTimeSeconds = 0
        stayTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
        stayTimer ?.start(0, 1_000) {
            stayTimeSeconds++
        }
    }
}
