/*
 * Wires three clickable views on the review publishing screen to PublicPraiseIssueActivity methods
 * and copies two dimension resources into the activity. The one-argument constructor binds against
 * the window's decor view, so it must run after the activity's content view is set.
 * findRequiredView throws if any of the three ids is missing. unbind detaches the click listeners
 * and drops every reference.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PublicPraiseIssueActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private PublicPraiseIssueActivity target;

    private View imgAddButton;
    private View sendButton;
    private View showTipButton;

    @UiThread
    public PublicPraiseIssueActivity_ViewBinding(PublicPraiseIssueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicPraiseIssueActivity_ViewBinding(final PublicPraiseIssueActivity target, View source) {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.img_add, "method 'selectImages'");
        this.imgAddButton = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending, so a double tap does not call selectImages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.selectImages();
            }
        });

        view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
        this.sendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSendClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.show_tip, "method 'showTip'");
        this.showTipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showTip();
            }
        });


        // The dimensions come from the layout's own context. divDp and divMargin are pixel sizes,
        // so at density 2 the dp15 value gives divMargin 30.
        final Resources resources = source.getContext().getResources();

        target.divDp = resources.getDimensionPixelSize(R.dimen.dp1);
        target.divMargin = resources.getDimensionPixelSize(R.dimen.dp15);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws instead of silently passing. The target is cleared first, then
        // each stored view loses its listener so it no longer calls into the activity.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.imgAddButton.setOnClickListener((View.OnClickListener)null);
            this.imgAddButton = null;
            this.sendButton.setOnClickListener((View.OnClickListener)null);
            this.sendButton = null;
            this.showTipButton.setOnClickListener((View.OnClickListener)null);
            this.showTipButton = null;
        }
    }
}
