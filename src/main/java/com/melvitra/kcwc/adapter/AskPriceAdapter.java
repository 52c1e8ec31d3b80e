/*
 * Lists price-inquiry records, each showing the requester's name and city, a detail line, creation
 * time, who grabbed or assigned the record, a source icon, a colored status text and a valid or
 * invalid badge. The Type given at construction decides the detail line and icon: ASK builds a car
 * and color summary, while the other three types show action.object. Selection is adapter-wide
 * state: toggleSelectMode shows or hides the checkbox on every row, setAllSelected writes
 * isSelected on every item, and both redraw the whole list. Clicks pass the item, its position and
 * the current selectMode to the optional listener.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemAskPriceBinding;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.UserUtil;

public class AskPriceAdapter extends PositionDataBoundListAdapter<AskPriceModel.ListBean, ItemAskPriceBinding> {

    public enum Type{
        ASK,JIKE,GUANZHAN,PUBLIC
    }

    private final DataBindingComponent bindingComponent;
    private final OnAskPriceClickListener listener;
    /**
     * Public and mutable; toggleSelectMode calls notifyDataSetChanged after flipping it, but
     * assigning the field directly leaves bound rows drawn with the old value until the next
     * redraw.
     */
    public boolean selectMode = false;
    public final Type type;
    public boolean enabled = false;

    public AskPriceAdapter(DataBindingComponent bindingComponent, OnAskPriceClickListener listener, Type type, boolean enabled) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    protected ItemAskPriceBinding createBinding(ViewGroup parent) {
        ItemAskPriceBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ask_price, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ask_price, parent, false);
        }
        // The badge starts invisible. bindItem shows it only for is_effective 1 or 2.
        binding.usableText.setVisibility(View.INVISIBLE);
        return binding;
    }

    @Override
    protected void onBindItem(ItemAskPriceBinding binding, final AskPriceModel.ListBean item, int position) {
        binding.setAskPrice(item);
        binding.selectCheckBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.selectCheckBox.setChecked(item.isSelected);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectMode is read when the tap happens, not when the row was bound, so the
                // listener sees the mode at tap time.
                if(listener!=null) listener.onItemClick(item,position,selectMode);
            }
        });
        // A non-empty real_name wins over nickname, and a non-empty license_city is appended in
        // brackets; nickname "N" with city "C" gives "N[C]".
        binding.nameText.setText((TextUtils.isEmpty(item.user.real_name) ? item.user.nickname : item.user.real_name) + (TextUtils.isEmpty(item.license_city) ? "" : "[" + item.license_city + "]"));

        if(type==Type.ASK){
            // Color suffix: both colors give "[外观：O；内饰：I]", only exterior gives "[外观：O]", only
            // interior gives "[内饰：I]", and neither adds nothing.
            binding.infoText.setText("我要买： "+item.car_name+(TextUtils.isEmpty(item.out_color_name)?(TextUtils.isEmpty(item.in_color_name)?"":"[内饰：" + item.in_color_name + "]"):"[外观：" + item.out_color_name + (TextUtils.isEmpty(item.in_color_name)?"]" : "；内饰：" + item.in_color_name + "]") ));
        }else if(type == Type.JIKE){
            // JIKE, GUANZHAN and PUBLIC all show action.object; when action is null, infoText is
            // not set in this bind and keeps its previous content.
            if(item.action != null)
                binding.infoText.setText(item.action.object);
        }else if(type == Type.GUANZHAN){
            if(item.action != null)
                binding.infoText.setText(item.action.object);
        }else{
            if(item.action != null)
                binding.infoText.setText(item.action.object);
        }

        binding.createTimeText.setText(DateUtil.formatTime(DateUtil.parseTime(item.create_time)));

        if (item.allot_saler_id == 0) {//未分配
            // For a grabbed record, the line names "我" when the logged-in user id equals
            // rob_user_id.id, otherwise the requester's real name or nickname, followed by the
            // grab time. When rob_user_id is null the text is not set, but the view is still
            // shown.
            if (item.is_rob == 1) {
                if (item.rob_user_id != null)
                    binding.robTimeText.setText((UserUtil.getUserId(binding.getRoot().getContext()) == item.rob_user_id.id ? "我" : (TextUtils.isEmpty(item.user.real_name)?item.user.nickname: item.user.real_name))  + "于 " + item.rob_time + "抢单");
                binding.robTimeText.setVisibility(View.VISIBLE);
            } else {
                binding.robTimeText.setVisibility(View.GONE);
            }
        } else {
            // Any nonzero allot_saler_id shows the assigner's name and time, whatever is_rob
            // holds.
            binding.robTimeText.setText(item.allot_saler_name+"于"+item.allot_time + "分配于我");
            binding.robTimeText.setVisibility(View.VISIBLE);
        }
        // ASK rows choose from four icons: private or public by is_private 1, each with an
        // alternate icon when is_effective is 2. Every other type uses one fixed icon.
        if(type==Type.ASK){
            if (item.is_private == 1) {//私
                if (item.is_effective == 2) {
                    binding.fromImage.setImageResource(R.drawable.icon_sih);
                } else {
                    binding.fromImage.setImageResource(R.drawable.icon_si);
                }
            } else {
                if (item.is_effective == 2) {
                    binding.fromImage.setImageResource(R.drawable.icon_gongh);
                } else {
                    binding.fromImage.setImageResource(R.drawable.icon_gong);
                }
            }
        }else{
            binding.fromImage.setImageResource(R.drawable.icon_xs33_lb);
        }
        binding.statusText.setText(item.state_text);
        // Colors are chosen by the display text: 待分配 and 待抢单 share bg_14, 待处理 uses tv_ff7f2c, and
        // 已处理 or any other text, null included, uses tv_222222.
        if(TextUtils.equals(item.state_text ,"已处理")){
            binding.statusText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_222222));
        }else if(TextUtils.equals(item.state_text ,"待分配")){
            binding.statusText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.bg_14));
        }else if(TextUtils.equals(item.state_text ,"待抢单")){
            binding.statusText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.bg_14));
        }else if(TextUtils.equals(item.state_text ,"待处理")){
            binding.statusText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_ff7f2c));
        }else{
            binding.statusText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_222222));
        }

        if(item.is_effective==1){
            binding.usableText.setText("有效");
            binding.usableText.setBackgroundResource(R.drawable.bg_key_list_status_on);
            binding.usableText.setVisibility(View.VISIBLE);
        }else if(item.is_effective==2){
            binding.usableText.setText("无效");
            binding.usableText.setBackgroundResource(R.drawable.bg_key_list_status_off);
            binding.usableText.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the badge's layout space.
            binding.usableText.setVisibility(View.INVISIBLE);
        }

    }

    public void setAllSelected(boolean selected){
        // An empty list returns without a redraw.
        if(getItems2().size()<1)return;
        for (AskPriceModel.ListBean item : getItems2()){
            item.isSelected = selected;
        }
        // A full redraw is needed because the checkbox on any row may change.
        notifyDataSetChanged();
    }

    public void toggleSelectMode(){
        selectMode = !selectMode;
        notifyDataSetChanged();
    }


    @Override
    protected boolean areItemsTheSame2(AskPriceModel.ListBean oldItem, AskPriceModel.ListBean newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(AskPriceModel.ListBean oldItem, AskPriceModel.ListBean newItem) {
        // Rows count as unchanged when from_id and state match, even if other fields such as
        // state_text or isSelected differ.
        return oldItem.from_id == newItem.from_id && TextUtils.equals(oldItem.state,newItem.state);
    }

    public interface OnAskPriceClickListener {
        /**
         * hasButton receives selectMode as it is at tap time.
         */
        void onItemClick(AskPriceModel.ListBean item, int position, boolean hasButton);
    }

}
