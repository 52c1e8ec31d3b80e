/*
 * Draws one on/off settings row: a switch picture and a word chosen by whether status is 1, the
 * model's name, and a description that disappears when blank. A click on the row sends the row's
 * position to the adapter's callback. The constructor inflates the layout and binds the views, and
 * bind casts the data to SetHomeModel and forwards it to bindData.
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
import com.melvitra.kcwc.util.HtmlFontUtil;

public class SethomeBtnView extends LinearLayout implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.edite_nameTv)
    TextView mEditeNameTv;
    @BindView(R.id.edite_moreiv)
    ImageView mEditeMoreiv;
    @BindView(R.id.edite_descTv)
    TextView descTv;

    private BaseRVAdapter.EventCallback callback;

    @Override
    public void bind(Object data, int position, Object[] args) {
        bindData((SetHomeModel) data, position, args);
    }

    public void setCallback(BaseRVAdapter.EventCallback callback) {
        this.callback = callback;
    }
    public SethomeBtnView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        inflate(getContext(), R.layout.listitem_sethome_btn, this);
        ButterKnife.bind(this);
    }

    public void bindData(SetHomeModel data, final int position, Object... args) {
        // Status 1 picks the selected picture; 0 or any other value picks the normal one.
        if(data.mStatus == 1){
            mEditeMoreiv.setImageResource(R.drawable.btnset_selected);
        }else {
            mEditeMoreiv.setImageResource(R.drawable.btnset_normal);
        }
        // The word over the switch goes with its picture.
        ((TextView) findViewById(R.id.edite_switchTv)).setText(data.mStatus == 1 ? "开" : "关");
        // Both branches set visibility, so a row that once had no description shows it again when
        // bound to one that has; GONE also drops its space.
        if(HtmlFontUtil.isBlankText(data.mDesc)){
            descTv.setVisibility(GONE);
        }else {
            descTv.setVisibility(VISIBLE);
            descTv.setText(data.mDesc);
        }
        mEditeNameTv.setText(data.mChName);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallback must have run before the first click, since the callback is called
                // directly.
                callback.onEvent(-1, position);
            }
        });
    }

}
