/*
 * Extends the parent view's binding, so the super constructor fills the inherited fields first and
 * this one then adds the title and label views. unbind clears its own two fields and then calls
 * super.unbind for the rest.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleSimpleCoverView_ViewBinding extends PostMiddleLandPicView_ViewBinding {

    private PostMiddleSimpleCoverView target;

    @UiThread
    public PostMiddleSimpleCoverView_ViewBinding(PostMiddleSimpleCoverView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleSimpleCoverView_ViewBinding(PostMiddleSimpleCoverView target, View source) {
        super(target, source);
        this.target = target;

        // These lookups are required, so a layout without tv_title or tv_label fails here even
        // though the fields are marked @Nullable.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        PostMiddleSimpleCoverView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLabel = null;

        // Called last, so the parent's fields are released after this class's two.
        super.unbind();
    }
}
