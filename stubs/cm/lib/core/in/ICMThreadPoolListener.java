// Stand-in for the maker's SDK (cm.lib): work handed to ICMThreadPool.
package cm.lib.core.in;

public interface ICMThreadPoolListener {
    void onRun();

    void onComplete();
}
