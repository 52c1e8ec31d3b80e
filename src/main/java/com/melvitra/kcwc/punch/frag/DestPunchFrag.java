/*
 * Warns that the current location doesn't match the chosen punch-in store and offers the stores
 * found nearby to switch to. initViews reads the "is_result" flag and the chosen PunchStoreBean
 * from the host activity's intent, fills the list from PunchHolder's shared store list, and
 * colours the chosen store's name inside the warning text. Tapping a row can set it as the
 * activity result, then opens PunchQuickPostActivity for it and records it with
 * PunchHolder.setSecondStore, which PunchCostFrag later reads back.
 */
package com.melvitra.kcwc.punch.frag;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.DestPunchBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchQuickPostActivity;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * 目的地打卡
 */
public class DestPunchFrag extends DbBaseFragment<DestPunchBinding> implements View.OnClickListener {
    private Intent intent;
    /**
     * Placeholder only; initViews overwrites it with the chosen store's name before the warning
     * text is built.
     */
    public String storeName = "陈家坪通用晶城";

    /**
     * Format with a single %s that receives the store name; highlightStoreName then finds that
     * name again to colour it.
     */
    public String warningFormat = "检测到您当前定位地址与选择的打卡地址“%s”不一致，您可切换打卡地到定位地址，也可退出重新点打卡";


    private PunchStoreBean store;
    private ArrayList<PunchStoreBean> stores = new ArrayList<PunchStoreBean>();
    /**
     * True when the caller opened this screen for a result and expects the picked store back
     * through setResult.
     */
    private boolean fromResult;

    @Override public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_destpunch, container, false);
        return binding.getRoot();
    }

    @Override protected void initViews() {

        intent = getActivity().getIntent();
        fromResult = intent.getBooleanExtra("is_result", false);
        // The "data" extra must hold a PunchStoreBean, because its name is read straight away on
        // the next line.
        store = (PunchStoreBean) intent.getSerializableExtra("data");
        storeName = store.name;
        initRecyclerView();

        highlightStoreName();
    }

    private void highlightStoreName() {
        String tmp = String.format(warningFormat, storeName);

        // indexOf takes the first match, which is the inserted name as long as the fixed text
        // before the placeholder doesn't contain the same characters. For a 4-character name found
        // at index 20, the span covers indices 20 to 23, with end index 24 exclusive.
        int startPos = tmp.indexOf(storeName);

        SpannableString spannableString = new SpannableString(tmp);
        spannableString.setSpan(new ForegroundColorSpan(
                        resources.getColor(R.color.text_color34)), startPos,
                startPos + storeName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.descView.setText(spannableString);
    }

    @Override public void onClick(View v) {
        switch(v.getId()){
            default:
                break;
        }
    }



    /**
     * Prefix shown before each store name in the list; only the name part is bolded.
     */
    private String switchPrefix = "切换到 ";

    private void initRecyclerView() {
        binding.titleBar.split.setVisibility(View.GONE);
        binding.titleBar.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().finish();
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                getActivity().finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stores.clear();
        // addAll copies the references into this fragment's own list, so later changes to the
        // holder's list don't change these rows.
        stores.addAll(PunchHolder.getStoreList());
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 15f))
                .firstLineVisible(false).lastLineVisible(true)
                .create());
        CommonAdapter adapter = new CommonAdapter<PunchStoreBean>(getContext(), R.layout.listitem_manydest_punch, stores) {
            @Override public void convert(ViewHolder holder, PunchStoreBean model) {
                ViewUtil.setTextShow((TextView) holder.findView(R.id.nameTv),
                        ViewUtil.getSpannableString(switchPrefix + model.name, model.name, new StyleSpan(Typeface.BOLD)));

            }
        };
        adapter.setItemListener(new ItemEventListener<PunchStoreBean>() {
            @Override public void onItemClick(ViewGroup parent, View v, PunchStoreBean model, int position) {

                // Setting the result doesn't close the screen here; the tap still opens
                // PunchQuickPostActivity and this fragment stays in place.
                if (fromResult) {
                    Intent mData = new Intent();
                    mData.putExtra("data", model);
                    getActivity().setResult(Activity.RESULT_OK, mData);
                }
                PunchQuickPostActivity.start(getContext(),model);
                PunchHolder.setSecondStore(model);
            }

            @Override public boolean onItemLongClick(ViewGroup parent, View v, PunchStoreBean model, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }


}
