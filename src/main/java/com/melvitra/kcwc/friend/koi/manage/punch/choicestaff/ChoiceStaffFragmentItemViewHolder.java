/*
 * Row holder for the staff choice list: it casts each bound object to `PunchUserItem` and shows
 * its avatar, display name and nickname, with a select mark that follows `checked`.
 */
package com.melvitra.kcwc.friend.koi.manage.punch.choicestaff;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ChoiceStaffItemBinding;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChoiceStaffFragmentItemViewHolder extends BaseMultiTypeViewHolder{


    ChoiceStaffItemBinding binding;
    public static void register(MultiTypeAdapter adapter){
        // Ties this holder to the staff item layout in the given adapter; `ChoiceStaffFragment`
        // calls it before attaching the adapter.
        inject(adapter, R.layout.fragment_koi_manage_punch_choise_staff_item,ChoiceStaffFragmentItemViewHolder.class);
        
    }

    public ChoiceStaffFragmentItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object dataObj) {
        // The cast throws `ClassCastException` if any other type is ever bound to this holder.
        PunchManageItemViewHolder.PunchUserItem item = (PunchManageItemViewHolder.PunchUserItem)dataObj;
        bindItem(item);

    }

    public  void bindItem(PunchManageItemViewHolder.PunchUserItem item){

        // The avatar URL is expanded to a full URL, and the user id is passed along with it to the
        // avatar view.
        binding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(ImageUrlUtil.getFullUrl( item.avatar )).setUserId( item.userId));
        ViewUtil.setTextShow( binding.nickName, item.getDisplayName() );
        // The nickname is shown after a fixed label.
        ViewUtil.setTextShow( binding.userName,"昵称：",item.nickname);
        // `INVISIBLE` rather than `GONE` keeps the mark's space, so the row layout does not shift
        // when selection toggles.
        binding.selectBtn.setVisibility(item.checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clearViewState() {

    }
}
