/*
 * A white, full-width list row that inflates item_recommend into itself and shows a recommended
 * place's name and address. The adapter hands it a callback and binds each RecommendModel through
 * bind, and a click then reports the model through that callback.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.RecommendModel;

public class RecommendItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost ,BaseRVAdapter.ItemBinder{
    RecommendModel model ;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.divider)
    View divider;

    @Override
    public void bind(Object item, int position, Object[] args) {
        // The item is cast to RecommendModel, so the adapter must supply that type.
        this.bindModel((RecommendModel) item,position,args);
    }

    BaseRVAdapter.EventCallback callback;
    public RecommendItemView(Context context) {
        super(context);
        // Each constructor inflates and binds the views so the TextViews exist before bindModel.
        initView();
    }

    public RecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_recommend,this);
        ButterKnife.bind(this);
    }

    public void bindModel(final RecommendModel model, int position, Object... args){
        this.model = model ;
        addressNameTv.setText(model.getName());
        addressTv.setText(model.getAddress());
        // The listener is replaced on each bind so a recycled row reports its current model.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    // This row sends event code 5 with argument 1; with no callback set, the click
                    // does nothing.
                    callback.onEvent(5 , model , 1);
                }
            }
        });

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.callback= callback;
    }
}
