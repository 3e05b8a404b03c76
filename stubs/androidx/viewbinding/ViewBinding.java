// Stand-in for androidx.viewbinding:viewbinding (served only outside this machine's registries): the binding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
