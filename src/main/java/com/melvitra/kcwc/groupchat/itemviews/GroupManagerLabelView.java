/*
 * Builds a full-width, wrap-content header row for a RecyclerView list that shows a label's text.
 * initView inflates the layout and binds the text view and resources. bind forwards to bindData,
 * which copies the model's label into tvName. The row has no click handling or callback.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.groupchat.model.GroupManagerLabelModel;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */
public class GroupManagerLabelView extends ConstraintLayout  implements BaseRVAdapter.ItemBinder<GroupManagerLabelModel>{


    @BindDimen(R.dimen.dp15)
    int paddingH;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindColor(R.color.app_layout_bg_color)
    int c_bg;

    @Override
    public void bind(GroupManagerLabelModel data, int pos, Object... payloads) {
        bindData(data, pos, payloads);
    }

    public GroupManagerLabelView(Context context) {
        super(context);
        initView();
    }

    public GroupManagerLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupManagerLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * These layout params use only platform constants, so setting them before binding works. The
     * background and padding must follow ButterKnife.bind, because c_bg and paddingH are 0 until
     * then.
     */
    private void initView() {

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_group_manager_label, this);
        ButterKnife.bind(this);

        setBackgroundColor(c_bg);

        // The 15dp resource goes on the left and right only, with none on top or bottom, so the
        // row's height comes from the inflated content.
        setPadding(paddingH,0,paddingH,0);
    }

    /**
     * data must not be null. pos and payloads are ignored, so a partial rebind redraws the whole
     * label.
     */
    public void bindData(GroupManagerLabelModel data, int pos, Object... payloads) {

        tvName.setText(data.label);

    }
}
