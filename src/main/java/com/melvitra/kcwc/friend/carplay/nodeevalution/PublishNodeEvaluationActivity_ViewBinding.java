/*
 * Connects PublishNodeEvaluationActivity's view fields and click handling to the views in its
 * layout. The constructor looks up each view by id under a root view, casts it to the declared
 * type and assigns it to the matching activity field. It wires the cancel, release and select-node
 * views to the activity's onViewClicked. unbind reverses this by nulling the activity fields and
 * removing the three click listeners, and it may run only once per binding.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.dragview.SwipeRecyclerView;

public class PublishNodeEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a second unbind sees null and throws.
     */
    private PublishNodeEvaluationActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View viewCancel;

    private View viewRelease;

    private View viewSelectNode;

    @UiThread
    public PublishNodeEvaluationActivity_ViewBinding(PublishNodeEvaluationActivity target) {
        // With only the activity given, the lookup root is the window's decor view, so every id in
        // the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishNodeEvaluationActivity_ViewBinding(final PublishNodeEvaluationActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method for the error message.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
        viewCancel = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that come in rapid succession, so
        // a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        // The title bar's function button is bound as mRelease and shares onViewClicked with
        // cancel, so the handler tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.title_function_btn, "field 'mRelease' and method 'onViewClicked'");
        target.mRelease = Utils.castView(view, R.id.title_function_btn, "field 'mRelease'", TextView.class);
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        // findRequiredViewAsType combines the lookup and the cast; a view of another type makes it
        // fail instead of assigning a wrong object.
        target.mEdtext = Utils.findRequiredViewAsType(source, R.id.edtext, "field 'mEdtext'", EditText.class);
        target.mEdtextNumber = Utils.findRequiredViewAsType(source, R.id.edtextnumber, "field 'mEdtextNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tvEvaluateText = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_text, "field 'tvEvaluateText'", TextView.class);
        target.lvEvaluationStars = Utils.findRequiredViewAsType(source, R.id.lv_evaluation_stars, "field 'lvEvaluationStars'", MyListView.class);
        // The select-node button is the third view routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_select_node, "field 'btnSelectNode' and method 'onViewClicked'");
        target.btnSelectNode = Utils.castView(view, R.id.btn_select_node, "field 'btnSelectNode'", TextView.class);
        viewSelectNode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishNodeEvaluationActivity target = this.target;
        // Guards against a second unbind, and it also stops unbind on a binding whose constructor
        // never completed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are reset, so a failure partway through still
        // leaves the binding unusable.
        this.target = null;

        target.mCancel = null;
        target.titleBarText = null;
        target.mRelease = null;
        target.titleLayout = null;
        target.titleBar = null;
        target.mEdtext = null;
        target.mEdtextNumber = null;
        target.mRecyclerView = null;
        target.ratingbar = null;
        target.tvEvaluateText = null;
        target.lvEvaluationStars = null;
        target.btnSelectNode = null;

        // The listeners are removed because each anonymous listener holds a reference to the
        // activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewSelectNode.setOnClickListener(null);
        viewSelectNode = null;
    }
}
