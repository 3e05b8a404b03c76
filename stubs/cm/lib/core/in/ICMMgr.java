// Stand-in for the maker's SDK (cm.lib): marker of a manager made by a CMFactory.
package cm.lib.core.in;

public interface ICMMgr extends ICMObj {
}
