// Stand-in for the maker's SDK (cm.lib): CMObserver under the name Java managers extend.
package cm.lib.core.im;

public class CMObserverIntelligence<T> extends CMObserver<T> {
}
