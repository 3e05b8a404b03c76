// Stand-in for the maker's SDK (cm.lib): background thread pool.
package cm.lib.core.in;

public interface ICMThreadPool extends ICMObj {
    /** onRun on a worker thread, then onComplete on the main thread. */
    void run(ICMThreadPoolListener listener);

    /** Runs on a worker thread. */
    void run(Runnable runnable);
}
