/*
 * Keeps per-joke vote counts and flags in an MMKV store named joke_store, under keys built from
 * the joke id, such as good_num_7 and good_7 for id 7; unset keys read as 0 or false.
 */
package lib.base.module.core.joke

import cm.lib.core.`in`.ICMObj
import com.tencent.mmkv.MMKV

/**
 * The phone's own votes and favourites per joke id, kept across starts. Counts start at "0".
 */
class JokeStore : ICMObj {
    private val mmkv = MMKV.mmkvWithID("joke_store")

    fun getGoodNum(id: Int): String = mmkv.getInt("good_num_$id", 0).toString()

    fun getBadNum(id: Int): String = mmkv.getInt("bad_num_$id", 0).toString()

    fun isGood(id: Int): Boolean = mmkv.getBoolean("good_$id", false)

    fun isBad(id: Int): Boolean = mmkv.getBoolean("bad_$id", false)

    fun isCollect(id: Int): Boolean = mmkv.getBoolean("collect_$id", false)

    /**
     * Count and flag are written together so both keys stay in step; setBad does the same for the
     * bad keys.
     */
    fun setGood(id: Int, num: Int, good: Boolean) {
        mmkv.putInt("good_num_$id", num)
        mmkv.putBoolean("good_$id", good)
    }

    fun setBad(id: Int, num: Int, bad: Boolean) {
        mmkv.putInt("bad_num_$id", num)
        mmkv.putBoolean("bad_$id", bad)
    }

    fun setCollect(id: Int, collect: Boolean) {
        mmkv.putBoolean("collect_$id", collect)
    }
}
