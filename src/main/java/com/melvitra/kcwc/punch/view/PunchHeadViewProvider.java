/*
 * Renders the header of the punch-record list from a PunchRecordBean. It sets whether the book
 * section shows, the selected store label, the punch count and the total amount, and makes the
 * store label open SelectRoadStoreActivity with the record's store list. Several views are written
 * only when their data is present, so a reused header keeps earlier text for missing values.
 */
package com.melvitra.kcwc.punch.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PunchRecordHeadBinding;
import com.melvitra.kcwc.punch.act.SelectRoadStoreActivity;
import com.melvitra.kcwc.punch.mvp.PunchRecordBean;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.util.ToastUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchHeadViewProvider extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.frag_punch_recordhead;
    PunchRecordHeadBinding binding;

    public static Activity activity;

    @Override
    public void bind(Object model) {

        renderHead((PunchRecordBean) model);

    }

    public PunchHeadViewProvider(View itemView) {
        super(itemView);
        binding = (PunchRecordHeadBinding) DataBindingUtil.bind(itemView);

    }

    public static void registerHeadViewProvider(MultiTypeAdapter adapter) {

        inject(adapter, R.layout.frag_punch_recordhead, PunchHeadViewProvider.class);


    }

    public void renderHead(PunchRecordBean record) {
        // When parsing bookId gives 0, the book section is hidden.
        if (ToastUtil.parseIntOrDefault(record.bookId, 0) == 0) {
            binding.bookView.setVisibility(View.GONE);
        } else {
            binding.bookView.setVisibility(View.VISIBLE);
        }
        if (record.org_lists != null) {
            // org_id 0 means all stores. Any other id is looked up in org_lists: if none matches,
            // the label is left unchanged, and with duplicate ids the last match is shown.
            if (record.org_id == 0) {
                binding.storeText.setText("全部");

            } else {
                for (PunchcostBean.OrgBean store : record.org_lists) {
                    if (store.id == record.org_id) {
                        binding.storeText.setText(store.name);

                    }

                }
            }
        }

        if (!TextUtils.isEmpty(record.punch_num)) {
            binding.punchNumText.setText(record.punch_num + "人");

        }

        if (!TextUtils.isEmpty(record.total_amount)) {
            binding.totalAmountText.setText("￥" + record.total_amount);

        }
        // Re-attached on every bind so a click uses the current record's store list, which may be
        // null.
        binding.storeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectRoadStoreActivity.startWithStores(getContext(), record.org_lists);
            }
        });
    }


    @Override
    public void clearViewState() {

    }

}
