package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which no registry serves: the data-binding
 * runtime 9.5.0 has ViewDataBinding implement this interface.
 */
public interface ViewBinding {
    View getRoot();
}
