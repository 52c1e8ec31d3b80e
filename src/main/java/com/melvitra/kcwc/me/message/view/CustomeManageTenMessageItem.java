/*
 * Opens a customer-management screen when a link row of the message is clicked. bindExtra keeps
 * the message's link list and installs a listener that compares the clicked link's source_type
 * with four fixed strings. Each match starts one screen or calls a static helper with the view's
 * context, and any other type, null included, does nothing.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.businessconcerns.BusinessAttentionActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.potentialcustomertrack.AskPriceActivity;
import com.melvitra.kcwc.potentialcustomertrack.JikeKeyActivity;
import com.melvitra.kcwc.potentialcustomertrack.PotentialCustomerTrackActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * 客户管理
 */

public class CustomeManageTenMessageItem extends BaseTenMessageItem {
    public CustomeManageTenMessageItem(Context context) {
        super(context);
    }

    public CustomeManageTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeManageTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by bindExtra and read at click time, so clicks use the list from the most recent bind.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    @Override
    protected void bindExtra(MessageAllModel messageAllModel) {
        linkUrls = messageAllModel.linkurlS;
        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                //客户管理，
                // 潜客追踪

                if ("qianke".equals(linkUrls.get(position).extra.source_type)) {
                    // The literal is the receiver of equals in every branch, so a null source_type
                    // matches none of them instead of throwing.
                    ToastUtil.startActivity(getContext(), PotentialCustomerTrackActivity.class);
                }

                // 即刻车机
                else if ("jike".equals(linkUrls.get(position).extra.source_type)) {
                    // For "jike" and "clues_list" the listener only calls the activity's static
                    // initScreenSize with the context; no Intent is built here.
                    JikeKeyActivity.initScreenSize(getContext());
                }

                // 关注商家
                else if ("customer".equals(linkUrls.get(position).extra.source_type)) {
                    ToastUtil.startActivity(getContext(), BusinessAttentionActivity.class);
                }

                // 问车业务
                else if ("clues_list".equals(linkUrls.get(position).extra.source_type)) {
                    AskPriceActivity.initScreenSize(getContext());
                }
            }
        });
    }
}
