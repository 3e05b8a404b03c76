// Stand-in for the maker's SDK (cm.logic): listener of IConfigMgr.
package cm.logic.core.config.in;

public interface IConfigMgrListener {
    void onRequestConfigAsyncComplete(boolean success);
}
