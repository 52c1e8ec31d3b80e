/*
 * Row view for the write-off record list. The constructors inflate the data-bound layout into this
 * FrameLayout and keep the binding. bind then hands each record to that binding, so the layout's
 * binding expressions decide which record fields are shown, not Java code.
 */
package com.melvitra.kcwc.me.hotpot.itemview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.ScanWriteOffResultBinding;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;

/**
 *   核销列表 条目视图
 */

public class ScanWriteOffResultItemView extends FrameLayout implements BaseRVAdapter.ItemBinder<ScanWriteOffResultModel.Item> {
    ScanWriteOffResultBinding binding;

    /**
     * Forwards to bindItem, which uses neither position nor payloads.
     */
    @Override
    public void bind(ScanWriteOffResultModel.Item item, int position, Object... payloads) {
        bindItem(item, position, payloads);
    }

    public ScanWriteOffResultItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ScanWriteOffResultItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScanWriteOffResultItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // RecyclerView params make the row fill the list width and wrap its content height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This must run before bind, because bindItem dereferences the binding field set here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_scan_write_off_result, this, true);
    }

    public void bindItem(ScanWriteOffResultModel.Item item, int position, Object... payloads) {
        // Setting the item variable lets data binding refresh every bound view of the row at once.
        binding.setItem(item);
    }

}
