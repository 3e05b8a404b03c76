// Stand-in for the maker's SDK (cm.lib): callback of ICMTimer.
package cm.lib.core.in;

public interface ICMTimerListener {
    /** tick counts from 1. */
    void onComplete(long tick);
}
