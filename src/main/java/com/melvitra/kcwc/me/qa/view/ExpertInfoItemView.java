/*
 * Binds one expert profile record into a data-bound layout and offers a shortcut to the expert-add
 * screen. A null record collapses the whole row. Otherwise the name, authentication and
 * description texts are filled, a self-only view is shown according to isSelf, and an avatar is
 * loaded. When the avatar URL is blank, a bundled drawable chosen by the sex code is shown
 * instead.
 */
package com.melvitra.kcwc.me.qa.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExpertInfoBinding;
import com.melvitra.kcwc.iask.ExpertAddActivity;
import com.melvitra.kcwc.me.qa.bean.ExpertInfoData;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class ExpertInfoItemView extends AbstractBindingHolder<com.melvitra.kcwc.databinding.ExpertInfoBinding, ExpertInfoData> {

    public ExpertInfoItemView( ExpertInfoBinding v) {
        super(v);
    }

    /**
     * 添加专家详情
     */
    public void openAddExpert(){
        Intent intent=new Intent();
        intent.setClass(context, ExpertAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindData(ExpertInfoData data) {

        super.bindData(data);
        // A null record hides the root and returns early, so nothing below reads data. The else
        // branch makes the root visible again if this holder was hidden for an earlier null
        // record.
        if(null==data){
            ViewUtil.setGone(binding.getRoot());
            return;
        }else{
            ViewUtil.setVisible(binding.getRoot());
        }

        ViewUtil.setTextShow(binding.nameTv,data.realName);
        ViewUtil.setTextShow( binding.authenticateTv , data.authenticate);
        ViewUtil.setTextShow( binding.descriptionTv , data.description);
        ViewUtil.setVisible( data.isSelf, binding.selfOnlyView );

        if(HtmlFontUtil.isBlankText(data.avatar)){
            // Sex code 1 picks the boy drawable, 2 picks girl, and any other value picks the
            // no-sex icon. Each is passed as a res-scheme URI whose path is the numeric drawable
            // resource id.
            switch (data.sex){
                case 1:
                    binding.avatarIv.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.boy))
                            .build());
                    break;
                case 2:
                    binding.avatarIv.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.girl))
                            .build());
                    break;
                default:
                    binding.avatarIv.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.icon_no_sex))
                            .build());
                    break;
            }

        }else{
            // A non-blank avatar is requested in its 360x360 sized form.
            binding.avatarIv.setImageURI(ImageUrlUtil.getSizedUrl( data.avatar ,360,360));
        }
    }

}
