/*
 * Row for a store message, showing a store logo, title, time, cover thumbnail and intro through
 * ButterKnife-bound fields after the layout is inflated. bindItem fills these fields and binds the
 * shared delete toggle. The logo opens the store's page. A tap on the row opens a detail screen
 * chosen by the numeric type. onClick forwards child-view events, with the bound position, to the
 * optional EventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.MessageStoreModel;
import com.melvitra.kcwc.see.StoreShowCarDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StoreMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.layout)
    LinearLayout         mLayout;
    @BindView(R.id.msgstore_avatarIv)
    SimpleDraweeView mMsgstoreAvatarIv;
    @BindView(R.id.msgstore_titleTv)
    TextView         mMsgstoreTitleTv;
    @BindView(R.id.externaltime)
    TextView         mExternaltime;
    @BindView(R.id.msgstore_coverIv)
    SimpleDraweeView mMsgstoreCoverIv;
    @BindView(R.id.msgstore_descTv)
    TextView         mMsgstoreDescTv;

    private int                         position;
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object dataObj, int position, Object[] o) {
        bindItem((MessageStoreModel.StoreMsgItem) dataObj, position, o);
    }

    public StoreMessageItem(Context context) {
        super(context);
        initView();
    }

    public StoreMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StoreMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_two, this);
        // ButterKnife.bind needs the inflated children, so it must follow inflate. The delete
        // button is fetched separately because the base-class field has no annotation.
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msgstore_delete);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback != null) eventCallback.onEvent(v.getId(), position);
    }

    public void bindItem(final MessageStoreModel.StoreMsgItem item, int position, Object... args) {
        this.position = position;

        mExternaltime.setText(item.create_time);
        // Logo and cover are both requested at 100 by 100.
        ImageLoadUtil.loadImageWithSize(mMsgstoreAvatarIv, item.store_logo, 100, 100);
        ImageLoadUtil.loadImageWithSize(mMsgstoreCoverIv, item.thumb, 100, 100);
        mMsgstoreTitleTv.setText(item.title);
        mMsgstoreDescTv.setText(item.intro);

        bindDeleteRow(item, position, args);

        // The logo has its own listener, so a tap on it opens the store by store_id and does not
        // reach the row's detail navigation.
        mMsgstoreAvatarIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //店铺主页
                GotoModuleUtils.openShop(getContext(),item.store_id);
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看内容
                if(item.type==1){ //优惠活动
                    CouponDetailActivity.start(getContext(),item.source_id);
                }else if(item.type==2){ //体验
                    Map<String, Serializable> params2 = new HashMap<>();
                    params2.put("id", item.source_id);
                    ToastUtil.openActivity(getContext(), params2, SelfDriveDetailActivity.class);
                }else if(item.type==3){
                    StoreShowCarDetailActivity.start(getContext(),item.car_id,item.store_id);
                }
            }
        });
    }

}
