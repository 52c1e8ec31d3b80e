/*
 * Draws one row of a single-choice settings list: the model's name, a selected mark shown only
 * when its status is 1, and a click that reports the row's position to the adapter's callback. The
 * constructor inflates the row layout and binds its views. The adapter then calls bind, which
 * casts the data to SetHomeModel and hands it to bindData.
 */
package com.melvitra.kcwc.me.message.setting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.mvp.SetHomeModel;

public class SetSingleSelectBtnView extends LinearLayout implements BaseRVAdapter.ItemBinder {
    @BindView(R.id.edite_nameTv)
    TextView mEditeNameTv;
    @BindView(R.id.edite_moreiv)
    ImageView mEditeMoreiv;
    private BaseRVAdapter.EventCallback           callback;

    @Override public void bind(Object data, int position, Object[] args) {
        bindData(( SetHomeModel ) data, position, args);
    }

    public SetSingleSelectBtnView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // Inflation has to come before ButterKnife.bind, because binding looks up the name and
        // mark views among the children added here.
        inflate(getContext(), R.layout.listitem_sethome_single, this);
        ButterKnife.bind(this);
    }

    public void setCallback(BaseRVAdapter.EventCallback callback) {
        this.callback = callback;
    }

    public void bindData(SetHomeModel data, final int position, Object... args) {

        // Only status 1 shows the mark; 0 or any other value hides it with INVISIBLE, which keeps
        // its space.
        if(data.mStatus == 1){
            mEditeMoreiv.setVisibility(VISIBLE);
        }else {
            mEditeMoreiv.setVisibility(INVISIBLE);
        }
        // The mark's box holds its word (已选) too; the box goes with the mark, so only the chosen row says it.
        ((View) mEditeMoreiv.getParent()).setVisibility(mEditeMoreiv.getVisibility());

        mEditeNameTv.setText(data.mChName);
        // Each call replaces the listener, so a click reports the position given to the latest
        // bindData.
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (callback != null) {
                    callback.onEvent(-1, position);
                }
            }
        });

    }

}
