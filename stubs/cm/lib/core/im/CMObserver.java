// Stand-in for the maker's SDK (cm.lib): base of managers that notify listeners on the main thread.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import cm.lib.core.in.ICMObserver;

public class CMObserver<T> implements ICMObserver<T> {
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mListenerList = new ArrayList<>();

    public interface ICMNotifyListener<T> {
        void onNotify(T listener);
    }

    @Override
    public void addListener(T listener) {
        if (listener == null) {
            return;
        }
        synchronized (mListenerList) {
            if (!mListenerList.contains(listener)) {
                mListenerList.add(listener);
            }
        }
    }

    @Override
    public void addListener(LifecycleOwner owner, T listener) {
        if (listener == null) {
            return;
        }
        addListener(listener);
        if (owner == null) {
            return;
        }
        runOnMain(() -> owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    removeListener(listener);
                }
            }
        }));
    }

    @Override
    public void removeListener(T listener) {
        synchronized (mListenerList) {
            mListenerList.remove(listener);
        }
    }

    /** Hands each listener to notifyListener, over a copy of the list, on the main thread (at once when already there). */
    public void notifyListener(ICMNotifyListener<T> notifyListener) {
        if (notifyListener == null) {
            return;
        }
        runOnMain(() -> {
            List<T> copy;
            synchronized (mListenerList) {
                copy = new ArrayList<>(mListenerList);
            }
            for (T listener : copy) {
                notifyListener.onNotify(listener);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
