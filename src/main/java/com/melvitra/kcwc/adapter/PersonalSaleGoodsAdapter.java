/*
 * Renders one row per sale post in a bound list and turns taps into callbacks. createBinding
 * inflates the row and wires the row tap through GoodsClickListener. onBindItem fills cover and
 * price, then rebuilds the action buttons from is_grounding and thread_status, inflating each one
 * through addActionButton. Each action button and the contact button report through
 * GoodsActionListener with their visible label as actionType, so the receiver must match those
 * exact strings.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.PersonalSaleInfoBinding;
import com.melvitra.kcwc.databinding.PersonalSaleInfoBinding2;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarListModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.badgeview.QBadgeView;

/**
 * 绑定方式的Adapter
 */

public class PersonalSaleGoodsAdapter
        extends PositionDataBoundListAdapter<PersonalSaleCarListModel.ListBean, PersonalSaleInfoBinding> {
    /**
     * Used both for the row and for each action button; in createBinding a null value selects the
     * inflate overload without a component.
     */
    private final DataBindingComponent bindingComponent;
    private final GoodsClickListener clickListener;
    private final GoodsActionListener actionListener;

    public interface GoodsClickListener {
        void onClick3(PersonalSaleCarListModel.ListBean item);
    }

    public interface GoodsActionListener {
        void onAction(PersonalSaleCarListModel.ListBean item, int position, String actionType);
    }

    public PersonalSaleGoodsAdapter(DataBindingComponent bindingComponent, GoodsClickListener clickListener,
            GoodsActionListener actionListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    @Override
    protected boolean areItemsTheSame2(PersonalSaleCarListModel.ListBean oldItem,
            PersonalSaleCarListModel.ListBean newItem) {
        // Identity needs both id and model_id to match, so the same id under a different model
        // counts as a different row.
        return oldItem.id == newItem.id && oldItem.model_id == newItem.model_id;
    }

    @Override
    protected boolean areContentsTheSame2(PersonalSaleCarListModel.ListBean oldItem,
            PersonalSaleCarListModel.ListBean newItem) {

        return oldItem.equals(newItem);
    }

    protected PersonalSaleInfoBinding createBinding(ViewGroup parent) {
        final PersonalSaleInfoBinding binding;
        if(bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_personal_sale_info, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_personal_sale_info, parent, false);
        }
        // Reads the bound item at tap time so a recycled row reports its current item; a null item
        // or a null listener makes the tap a no-op.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSaleCarListModel.ListBean item = binding.getItem();
                if(item != null && clickListener != null) {
                    clickListener.onClick3(item);
                }
            }
        });
        return binding;
    }

    protected void onBindItem(PersonalSaleInfoBinding binding, final PersonalSaleCarListModel.ListBean item,
            final int position) {
        binding.setItem(item);

        binding.coverView.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.cover, 222, 150)));
        // A zero price shows 面议. Otherwise the number is followed by 万元 when goods_type is 4 and
        // by 元 for any other type.
        binding.priceView.setText(item.price == 0 ? "面议"
                : item.price + (item.goods_type == 4 ? "万元"
                        : "元"));

        // Reset before the branches because rows are recycled: the status label starts hidden and
        // the previous item's buttons are removed, otherwise buttons would pile up across binds.
        binding.statusView.setVisibility(View.INVISIBLE);
        binding.buttonLayout.removeAllViews();

        // Listed posts: thread_status 1 offers edit and take-down, 0 offers republish, and 2 is
        // labelled as a draft with edit and delete. Any other thread_status leaves no buttons and
        // no label.
        if(item.is_grounding == 1) {
            if(item.thread_status == 1) {
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "编辑",
                        R.drawable.icon_sale_goods_edit, item, position, item.message_num);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "帖子下架",
                        R.drawable.icon_sale_goods_off, item, position, item.message_num);
            } else if(item.thread_status == 0) {
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "重新发布",
                        R.drawable.icon_sale_goods_again, item, position, item.message_num);
            } else if(item.thread_status == 2) {
                binding.statusView.setText("草稿");
                binding.statusView.setVisibility(View.VISIBLE);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "编辑",
                        R.drawable.icon_sale_goods_edit, item, position, item.message_num);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "删除帖子",
                        R.drawable.icon_sale_goods_delete, item, position, item.message_num);
            }
        } else {
            // Unlisted posts: status 1 is labelled 已下架 with republish and delete, 0 is labelled
            // 已删除 with no buttons, and 2 is a draft as in the listed branch.
            if(item.thread_status == 1) {
                binding.statusView.setText("已下架");
                binding.statusView.setVisibility(View.VISIBLE);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "重新发布",
                        R.drawable.icon_sale_goods_again, item, position, item.message_num);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "删除帖子",
                        R.drawable.icon_sale_goods_delete, item, position, item.message_num);
            } else if(item.thread_status == 0) {
                binding.statusView.setText("已删除");
                binding.statusView.setVisibility(View.VISIBLE);
            } else if(item.thread_status == 2) {
                binding.statusView.setText("草稿");
                binding.statusView.setVisibility(View.VISIBLE);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "编辑",
                        R.drawable.icon_sale_goods_edit, item, position, item.message_num);
                addActionButton(binding.getRoot().getContext(), binding.buttonLayout,
                        "删除帖子",
                        R.drawable.icon_sale_goods_delete, item, position, item.message_num);
            }

        }

        // Shown only when has_apply_event is 1 and goods_type is 4 or 1, and it reports 申请参展.
        // INVISIBLE rather than GONE keeps its space in the row.
        if(item.has_apply_event == 1 && (item.goods_type == 4 || item.goods_type == 1)) {
            binding.contactButton.setVisibility(View.VISIBLE);
            binding.contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(actionListener != null) {
                        actionListener.onAction(item, position,
                                "申请参展");
                    }
                }
            });
        } else {
            binding.contactButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Inflates one button view, wires its tap to report label as actionType, optionally adds a
     * badge to its icon, and appends it to layout, so the order of calls is the order the buttons
     * appear.
     */
    private void addActionButton(Context context, LinearLayout layout, final String label, int iconRes,
            final PersonalSaleCarListModel.ListBean item, final int position, int unReadMsgNum) {
        PersonalSaleInfoBinding2 actionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.body_item_personal_sale_info, null, false, bindingComponent);

        actionBinding.titleView.setText(label);
        actionBinding.iconView.setImageResource(iconRes);

        actionBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null) {
                    actionListener.onAction(item, position, label);
                }
            }
        });

        // The badge is attached only when the label equals 联系人 and unReadMsgNum is positive; a
        // zero or negative count adds nothing.
        if(TextUtils.equals(label, "联系人") && unReadMsgNum > 0) {
            new QBadgeView(context).bindTarget(actionBinding.iconView).setBadgeNumber(unReadMsgNum)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgeTextSize(9, true).setGravityOffset(0, 15, true)
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeBackground(context.getResources().getDrawable(R.drawable.bg_personal_sale_goods_msg));
        }
        layout.addView(actionBinding.getRoot());

    }

}
