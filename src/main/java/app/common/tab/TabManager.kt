/*
 * Keeps the fixed, ordered list of main-screen tab types and turns it into the configuration that
 * the tab bar and pages read. TabConfig gives the count, a title found by resource name, and a new
 * fragment for each position. tabIndexOf maps a type back to its position in the same list.
 */
package app.common.tab

import androidx.fragment.app.Fragment
import app.FactoryHolder
import app.answer.ui.AnswerFragment
import app.core.NewsChannelUtils
import cm.cookbook.main.cookbook.CookContainerFragment
import cm.largeboard.main.money.MoneyFragment
import cm.largeboard.main.news.NewsFragment
import cm.largeboard.middle.TabType
import com.alvaza.answer.ui.RankingListFragment
import com.alvaza.brain.ui.BrainFragment
import com.alvaza.joke.ui.JokeFragment
import com.alvaza.learning.ui.learning.LearningContainerFragment

/**
 * The main screen's tabs: one per TabType that has a fragment, in TabType's order.
 */
object TabManager {

    /**
     * The list order is the tab order. Reordering here moves titles, pages and tabIndexOf results
     * together, because all of them read this list.
     */
    private val tabs = listOf(
        TabType.news, TabType.joke, TabType.money, TabType.learning,
        TabType.brain, TabType.idiom, TabType.answer, TabType.cook
    )

    fun createTabConfig(): TabConfig = TabConfig(tabs)

    /**
     * Compares against 2, so the bar counts as hidden only with zero or one tab.
     */
    fun isTabHidden(): Boolean = tabs.size < 2

    /**
     * The tab's index, or -1 when it has no tab.
     */
    fun tabIndexOf(type: TabType): Int = tabs.indexOf(type)

    class TabConfig(private val tabs: List<TabType>) {

        fun tabCount(): Int = tabs.size

        // A position outside the list makes tabs[position] throw IndexOutOfBoundsException.
        fun title(position: Int): String {
            val app = FactoryHolder.getApplication()
            // Builds the string resource name from the type, for example tab_news for
            // TabType.news. getIdentifier returns 0 when no such string exists, and getString(0)
            // then throws Resources.NotFoundException.
            val id = app.resources.getIdentifier("tab_" + tabs[position].name, "string", app.packageName)
            return app.getString(id)
        }

        fun createFragment(position: Int): Fragment {
            // Creates a new fragment on every call. The else branch covers cook and any other
            // type, so a type added to the list without its own branch gets a cookbook page.
            return when (tabs[position]) {
                TabType.news -> NewsFragment.create(NewsChannelUtils.channelIds)
                TabType.joke -> JokeFragment()
                TabType.money -> MoneyFragment()
                TabType.learning -> LearningContainerFragment()
                TabType.brain -> BrainFragment()
                TabType.idiom -> RankingListFragment()
                TabType.answer -> AnswerFragment()
                else -> CookContainerFragment()
            }
        }
    }
}
