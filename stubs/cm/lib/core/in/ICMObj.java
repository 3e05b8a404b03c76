// Stand-in for the maker's SDK (cm.lib): marker of every object a CMFactory creates.
package cm.lib.core.in;

public interface ICMObj {
}
