/*
 * Renders one row per exhibition application in a bound list and turns taps into callbacks.
 * createBinding inflates the row once and wires the row tap. onBindItem fills cover, price, event,
 * booth, time slot and plate, then picks the status text, its background and which action views
 * show. An event with status 8 overrides every application status. The detail tap opens
 * SaleDetailActivity directly, while the other actions go through ApplyActionListener with the
 * action text as actionType, so the receiver must match those exact strings.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.PersonalSaleApplyBinding;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 绑定方式的Adapter
 */

public class PersonalSaleApplyAdapter
        extends PositionDataBoundListAdapter<PersonalSaleCarsApplyModel.ListBean, PersonalSaleApplyBinding> {
    /**
     * Optional: when null, createBinding uses the inflate overload without a component.
     */
    private final DataBindingComponent bindingComponent;
    /**
     * May be null, like actionListener; both are checked at tap time, so a missing listener just
     * makes taps do nothing.
     */
    private final ApplyClickListener clickListener;
    private final ApplyActionListener actionListener;

    public interface ApplyClickListener {
        void onClick2(PersonalSaleCarsApplyModel.ListBean item);
    }

    public interface ApplyActionListener {
        /**
         * actionType is the Chinese label given to bindActionClick, for example 取消参展 from an
         * approved row, and position is the value passed at the time the row was bound.
         */
        void onAction(PersonalSaleCarsApplyModel.ListBean item, int position, String actionType);
    }

    public PersonalSaleApplyAdapter(DataBindingComponent bindingComponent, ApplyClickListener clickListener,
            ApplyActionListener actionListener) {
        this.clickListener = clickListener;
        this.bindingComponent = bindingComponent;
        this.actionListener = actionListener;
    }

    @Override
    protected boolean areItemsTheSame2(PersonalSaleCarsApplyModel.ListBean oldItem,
            PersonalSaleCarsApplyModel.ListBean newItem) {
        // Identity compares only id, so a status change on the same id is left to
        // areContentsTheSame2, which relies on ListBean.equals.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(PersonalSaleCarsApplyModel.ListBean oldItem,
            PersonalSaleCarsApplyModel.ListBean newItem) {

        return oldItem.equals(newItem);
    }

    protected PersonalSaleApplyBinding createBinding(ViewGroup parent) {
        final PersonalSaleApplyBinding binding;
        if(bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_personal_sale_apply, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_personal_sale_apply, parent, false);
        }
        // Set once per inflated view, and it reads the bound item when tapped, so a recycled row
        // reports its current item rather than the one present at inflation; a tap before any bind
        // (item null) is ignored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSaleCarsApplyModel.ListBean item = binding.getItem();
                if(item != null && clickListener != null) {
                    clickListener.onClick2(item);
                }
            }
        });
        return binding;
    }

    protected void onBindItem(final PersonalSaleApplyBinding binding, final PersonalSaleCarsApplyModel.ListBean item,
            int position) {
        // Stored on the binding first so the row tap handler from createBinding can read it back.
        binding.setItem(item);

        binding.image.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.thread_cover, 222, 150)));

        // Price arrives as text. A value that parses to zero, such as 0.00, shows 面议. A parsable
        // value such as 12.5 shows the original text plus 万元 (12.5万元). Text that fails to parse,
        // or null, which makes parseDouble throw, also falls back to 面议.
        try {
            double price = Double.parseDouble(item.price);
            binding.priceView
                    .setText(price == 0 ? "面议" : item.price + "万元");
        } catch (Exception e) {
            binding.priceView.setText("面议");
        }
        binding.eventView
                .setText("展会：" + item.event_name);
        binding.boothView.setText("展区：" + item.booth_name);
        binding.timeView
                .setText("时段：" + DateUtil.formatTime(item.in_place_time)
                        + "-"
                        + DateUtil
                                .formatTime(item.out_place_time));
        binding.plateView
                .setText("车牌：" + item.plate_number);

        // Replaced on every bind so the captured id always matches the row currently shown.
        binding.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleDetailActivity.start(binding.getRoot().getContext(), item.id);
            }
        });

        // 检查展会状态
        if(item.event_status.status == 8) {
            // 展会已结束
            binding.statusView.setText("展会结束");
            binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status9);
            binding.reasonView.setVisibility(View.GONE);
            binding.secondaryRow.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.actionContainer.setVisibility(View.GONE);
            // The early return skips the status switch, so an ended event hides every action even
            // for an approved application.
            return;
        }

        // 设置不同状态的显示
        switch (item.status) {
            // Each listed branch sets the status text and background and all four of reasonView,
            // secondaryRow, actionButton and actionContainer, so a recycled row does not keep
            // visibility from its previous status.
            case 1: // 待审核
                binding.statusView.setText("等待审核");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status1);
                binding.reasonView.setVisibility(View.GONE);
                binding.secondaryRow.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                binding.actionContainer.setVisibility(View.GONE);
                break;
            case 2: // 审核通过
                binding.statusView.setText("审核通过");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status2);
                binding.reasonView.setVisibility(View.GONE);
                binding.secondaryRow.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                // Approval is the only state that shows the four-button container, and the single
                // actionButton stays hidden.
                binding.actionContainer.setVisibility(View.VISIBLE);

                // 设置四个操作按钮
                bindActionClick(binding.certButton, item, position,
                        "电子车证");
                // Each of the four buttons reports its own label as actionType, so one listener
                // can tell certificate, guide, cancel and time-change taps apart.
                bindActionClick(binding.guideButton, item, position,
                        "参展指引");
                bindActionClick(binding.cancelButton, item, position,
                        "取消参展");
                bindActionClick(binding.changeTimeButton, item, position,
                        "修改时段");
                break;
            case 3: // 审核不通过
                binding.reasonView.setText("打回原因 ："
                        + item.check_apply_note);
                binding.statusView.setText("审核不通过");
                binding.secondaryButton.setText("重新申请");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status3);
                // Rejected and returned rows show check_apply_note after the 打回原因 prefix; a null
                // note would be appended as the text null by string concatenation.
                binding.reasonView.setVisibility(View.VISIBLE);
                binding.secondaryRow.setVisibility(View.VISIBLE);
                // The visible actionButton reports 重新申请, the same text written to secondaryButton
                // above, so the listener gets the wording the user sees.
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionContainer.setVisibility(View.GONE);

                bindActionClick(binding.actionButton, item, position,
                        "重新申请");
                break;
            // Mirrors the rejected layout and background but reports 修改申请 instead.
            case 4: // 打回修改
                binding.reasonView.setText("打回原因 ："
                        + item.check_apply_note);
                binding.statusView.setText("打回修改");
                binding.secondaryButton.setText("修改申请");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status3);
                binding.reasonView.setVisibility(View.VISIBLE);
                binding.secondaryRow.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionContainer.setVisibility(View.GONE);

                bindActionClick(binding.actionButton, item, position,
                        "修改申请");
                break;
            // Statuses 9 and 11 share one display with no actions.
            case 9: // 已取消
            case 11: // 已取消
                binding.statusView.setText("已取消参展");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status9);
                binding.reasonView.setVisibility(View.GONE);
                binding.secondaryRow.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                binding.actionContainer.setVisibility(View.GONE);
                break;
            // This 8 is the application's own status, separate from the event status 8 checked
            // above; it shows a submit-later row that reports 继续申请.
            case 8: // 未提交
                binding.statusView.setText("申请未提交");
                binding.secondaryButton.setText("继续申请");
                binding.statusView.setBackgroundResource(R.drawable.bg_personal_sale_apply_status3);
                binding.reasonView.setVisibility(View.GONE);
                binding.secondaryRow.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionContainer.setVisibility(View.GONE);

                bindActionClick(binding.actionButton, item, position,
                        "继续申请");
                break;
        }
    }

    /**
     * Captures item, position and actionType at bind time. setOnClickListener replaces the
     * previous listener, so each rebind drops the old captures.
     */
    private void bindActionClick(View view, final PersonalSaleCarsApplyModel.ListBean item,
            final int position, final String actionType) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null) {
                    actionListener.onAction(item, position, actionType);
                }
            }
        });
    }

}
