// Stand-in for the maker's SDK (cm.lib): a manager that keeps listeners.
package cm.lib.core.in;

import androidx.lifecycle.LifecycleOwner;

public interface ICMObserver<T> {
    /** Null and an already added listener are ignored. */
    void addListener(T listener);

    /** As addListener(T); the listener is dropped when owner reaches ON_DESTROY. */
    void addListener(LifecycleOwner owner, T listener);

    /** May be called while listeners are being notified. */
    void removeListener(T listener);
}
