/*
 * Rotates a search hint over hot words fetched through NativeCPUManager. getHintText moves index
 * forward when hint is empty or at least 3.5 s old, and falls back to a string resource while
 * words is empty. The loading flag stops a second fetch from starting while one is pending.
 */
package app.core.manager.intf

import android.os.SystemClock
import app.core.base.ApiUrls
import app.core.getString2
import cm.largeboard.R
import com.baidu.mobads.sdk.api.NativeCPUManager

class SearchHintMgrImpl : SearchHintMgr {

    private var words = emptyList<String>()
    private var loading = false
    private var index = -1
    private var shownAt = 0L
    private var hint = ""

    private fun loadWords() {
        if (loading) return
        loading = true
        NativeCPUManager.loadHotWords(ApiUrls.host) {
            words = it
            loading = false
        }
    }

    override fun getHintText(): String {
        // A hint stays for a turn, so a page opened in between shows the header's hint.
        val now = SystemClock.elapsedRealtime()
        if (hint.isEmpty() || now - shownAt >= 3_500) {
            // With 3 words, index runs -1, 0, 1, 2, 0. The modulo also keeps it in range after
            // words is replaced by a shorter list.
            if (words.isEmpty()) loadWords() else index = (index + 1) % words.size
            hint = if (words.isEmpty()) getString2(R.string.news_search_hint) else words[index]
            shownAt = now
        }
        return hint
    }
}
