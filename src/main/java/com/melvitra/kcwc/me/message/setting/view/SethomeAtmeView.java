/*
 * Draws one settings row with the model's name and its current choice text, and reports a click on
 * the row through the adapter's callback with the row's position. The constructor inflates the row
 * layout and binds its two text views. bind casts the adapter's data to SetHomeModel and passes it
 * on to bindData.
 */
package com.melvitra.kcwc.me.message.setting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.mvp.SetHomeModel;

public class SethomeAtmeView extends LinearLayout implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.edite_nameTv)
    TextView mEditeNameTv;
    @BindView(R.id.edite_descTv)
    TextView mEditeDescTv;

    private BaseRVAdapter.EventCallback callback;

    @Override
    public void bind(Object data, int position, Object[] args) {
        bindData((SetHomeModel) data, position, args);
    }

    public void setCallback(BaseRVAdapter.EventCallback callback) {
        this.callback = callback;
    }

    public SethomeAtmeView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // The layout must hold edite_nameTv and edite_descTv as TextViews, or the binding on the
        // next line throws.
        inflate(getContext(), R.layout.listitem_sethome_atme, this);
        ButterKnife.bind(this);
    }

    public void bindData(SetHomeModel data, final int position, Object... args) {

        mEditeNameTv.setText(data.mChName);
        mEditeDescTv.setText(data.mSelectText);

        // setCallback must have run before the first click, since onClick calls the callback
        // directly.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEvent(-1, position);
            }
        });
    }

}
