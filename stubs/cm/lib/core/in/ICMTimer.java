// Stand-in for the maker's SDK (cm.lib): a repeating timer; a new one per createInstance.
package cm.lib.core.in;

public interface ICMTimer extends ICMObj {
    /** Ticks on the main thread after delayMs, then every periodMs (0 = once). Restarts a running timer. */
    void start(long delayMs, long periodMs, ICMTimerListener listener);

    /** Safe at any time, also from inside a tick. */
    void stop();
}
