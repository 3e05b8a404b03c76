/*
 * Serves one news channel page per entry of an ID array to a ViewPager.
 */
package ui.main.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.NewsChannelUtils
import cm.largeboard.utils.PageType

/**
 * Only the visible page is resumed, and the other pages are capped at STARTED.
 */
class ChannelPagerAdapter(
        fm: FragmentManager, private val channelArray: IntArray,
        private val pageType: PageType
):FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * Each channel ID gives both the fragment's arguments and its title, so the page and its tab
     * label match.
     */
    override fun getItem(position: Int): Fragment =
            NewsChannelFragment.newInstance(channelArray[position],
                    NewsChannelUtils.getTitle(channelArray[position]),pageType)

    /**
     * The page count equals the number of channel IDs.
     */
    override fun getCount(): Int =channelArray.size

    override fun getPageTitle(position: Int): CharSequence? =
            NewsChannelUtils.getTitle(channelArray[position])
}
