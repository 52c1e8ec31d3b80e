/*
 * Shows a location-mismatch prompt: a header sentence with the chosen store's name highlighted,
 * and a vertical list of other destinations built from placeholder entries. initViews runs
 * bindHeader and then initList. Both read instance fields whose initializers have already run at
 * construction, so where those fields are declared does not matter. Each list row uses one shared
 * item layout and shows an entry's name.
 */
package com.melvitra.kcwc.punch.act;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.DestPunchBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.mvp.model.StoreShowCarDetailModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class DestPunchActivity extends DbBaseActivity<DestPunchBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_destpunch;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        bindHeader();
        initList();
    }

    /**
     * Highlights only the store name inside the formatted tip. indexOf finds where the %s
     * substitution landed, and the color span runs from start to start + storeName.length().
     */
    private void bindHeader() {
        String desc = String.format(mismatchTipFormat, storeName);
        int start = desc.indexOf(storeName);
        SpannableString spannableString = new SpannableString(desc);
        spannableString.setSpan(new ForegroundColorSpan(mRes.getColor(R.color.text_color_new)), start, start + storeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descView.setText(spannableString);

        // The activity itself is registered as the exit button's click listener.
        binding.exitButton.setOnClickListener(this);
    }

    /**
     * Substituted into the single %s of mismatchTipFormat, then searched for in the result to
     * place the highlight.
     */
    public String storeName = "示例商场";
    public String mismatchTipFormat = "检测到您当前定位地址与选择的打卡地址“%s”不一致，您可切换打卡地到定位地址，也可退出重新点打卡";

    @Override protected void setUpViews() {

    }

    @Override protected void titleBarCallback(ImageButton l, FunctionView r, TextView titleView) {
        backEvent(l);
    }

    @Override protected void initMorePointActiondata() {

    }

    @Override protected void deleteAction(int opId) {

    }


    public void onBack(){
        finish();
    }
    private ArrayList<StoreShowCarDetailModel.OrgBean> orgList = new ArrayList<StoreShowCarDetailModel.OrgBean>();


    /**
     * The trailing space counts in this prefix's length, and convert computes its span offsets
     * from that length.
     */
    private String switchPrefix = "切换到 ";
    private void initList() {
        // Hides the embedded title bar layout on this screen.
        binding.titleBar.titleLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Two decorations are stacked: a 15dp gap between rows, then a 15dp white divider with the
        // first line hidden and the last line shown.
        binding.recyclerView.addItemDecoration(
                new RecyclerViewSpaceItemDecoration.Builder(getContext())
                        .setSpace(DensityUtil2.dp2px(mContext, 15.0F)).build());

        // Fills the list with twelve placeholder entries named "nihao0" to "nihao11". They are
        // added before the adapter is attached, so the first layout already shows them.
        for (int i = 0; i < 12; i++) {
            StoreShowCarDetailModel.OrgBean orgBean = new StoreShowCarDetailModel.OrgBean();
            orgBean.name = "nihao" + i;
            orgList.add(orgBean);
        }


        binding.recyclerView.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(mContext).color("#ffffff")
                        .thickness(DensityUtil2.dp2px(mContext, 15.0F)).firstLineVisible(false)
                        .lastLineVisible(true).create());

        binding.recyclerView.setAdapter(
                new CommonAdapter<StoreShowCarDetailModel.OrgBean>(getContext(), R.layout.listitem_manydest_punch, orgList) {
                    @Override public void convert(ViewHolder holder, StoreShowCarDetailModel.OrgBean orgBean) {
                        holder.setText2(R.id.nameTv, (CharSequence) orgBean.name);

                        // Example: for name "nihao0" the text is "切换到 nihao0", 10 characters;
                        // start = 4 - 1 = 3 and end = 6 + 4 = 10, so both spans run from the
                        // prefix's trailing space to the end of the name.
                        SpannableString spannableString = new SpannableString(switchPrefix + orgBean.name);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), switchPrefix.length() - 1, (orgBean.name + switchPrefix).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mRes.getColor(R.color.text_color_new)), switchPrefix.length() - 1, (orgBean.name + switchPrefix).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });
    }
}
