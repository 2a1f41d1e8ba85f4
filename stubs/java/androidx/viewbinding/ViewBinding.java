// Stand-in for androidx.viewbinding (the view binding runtime of the Android build tools): the
// interface that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The root view of the inflated layout. */
    @NonNull
    View getRoot();
}
