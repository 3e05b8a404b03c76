package cm.cookbook.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /**
     * Shows fragment in containerId in place of the one there; with addToBackStack, Back brings that one back.
     */
    fun replaceFragment(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int, addToBackStack: Boolean) {
        val transaction = fm.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
}
