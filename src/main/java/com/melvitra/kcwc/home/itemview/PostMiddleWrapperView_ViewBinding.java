/*
 * Fills a PostMiddleWrapperView's tvContent from the given source view and its margins and
 * paddings fields from dimension resources, using the source's Context. unbind clears only the
 * view reference.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleWrapperView_ViewBinding
    implements Unbinder {
    private PostMiddleWrapperView target;

    @UiThread
    public PostMiddleWrapperView_ViewBinding(PostMiddleWrapperView target)
    {
        // The wrapper view serves as its own search root for tv_content.
        this(target, target);
    }

    @UiThread
    public PostMiddleWrapperView_ViewBinding(PostMiddleWrapperView target,
                                             View source)
    {
        this.target = target;

        // findRequiredViewAsType fails if tv_content is missing from the source.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                                         "field 'tvContent'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dp resources to whole pixels, so margins and paddings
        // hold pixel values that are used directly in setPadding and setMargins.
        target.margins = res.getDimensionPixelSize(R.dimen.dp10);
        target.paddings = res.getDimensionPixelSize(R.dimen.dp15);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PostMiddleWrapperView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view reference is cleared; margins and paddings keep their pixel values.
        target.tvContent = null;
    }

}
