/*
 * Lists several punch destinations by name in a vertical list, using the same spacing and
 * white-divider decorations as the mismatch screen. The layout binding receives the activity
 * itself, and the adapter draws one row per entry of orgList, showing only its name. start opens
 * the screen with no extras.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivityManydestpunchBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.mvp.model.StoreShowCarDetailModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class ManyDestpunchActivity extends DbBaseActivity<ActivityManydestpunchBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_manydestpunch;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // Hands this activity to the layout's data binding variable so layout expressions can
        // reference it.
        binding.setActivity(this);

        binding.titleBar.titleLayout.setVisibility(View.GONE);
        binding.destList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 15dp gap between rows, then a 15dp white divider with the first line hidden and
        // the last line shown.
        binding.destList.addItemDecoration(
                new RecyclerViewSpaceItemDecoration.Builder(getContext())
                        .setSpace(DensityUtil2.dp2px(mContext, 15.0F)).build());



        binding.destList.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(mContext).color("#ffffff")
                        .thickness(DensityUtil2.dp2px(mContext, 15.0F)).firstLineVisible(false)
                        .lastLineVisible(true).create());

        binding.destList.setAdapter(
                new CommonAdapter<StoreShowCarDetailModel.OrgBean>(getContext(), R.layout.listitem_manydest_punch, orgList) {
                    @Override public void convert(ViewHolder holder, StoreShowCarDetailModel.OrgBean orgBean) {
                        holder.setText2(R.id.nameTv, (CharSequence) orgBean.name);
                    }
                });
    }

    private ArrayList<StoreShowCarDetailModel.OrgBean> orgList = new ArrayList<StoreShowCarDetailModel.OrgBean>();

    @Override protected void initMorePointActiondata() {

    }

    @Override protected void titleBarCallback(ImageButton l, FunctionView r, TextView titleView) {
        // Runs the base title bar setup first, then binds the left button to back navigation
        // through backEvent.
        super.titleBarCallback(l, r, titleView);
        backEvent(l);
    }

    @Override protected void deleteAction(int opId) {

    }



    public static void  start( Context context) {
        Intent intent = new Intent(context, ManyDestpunchActivity.class);
        context.startActivity(intent);
    }
}
