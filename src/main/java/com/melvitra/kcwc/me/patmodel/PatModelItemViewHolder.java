/*
 * Shows one model entry as a list row and turns taps on it into screen launches or callbacks. bind
 * keeps the item it is given. It then fills the cover, labels and measurements, and shows, hides,
 * enables or disables the action groups according to status, auth and img_auth. The click handlers
 * read that kept item later. Reset, post and push go to a static callback that inject stores, so
 * inject must run first or those taps do nothing.
 */
package com.melvitra.kcwc.me.patmodel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PatModelItemBinding;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class PatModelItemViewHolder extends BaseMultiTypeViewHolder<Bean.ListBean> {

    /**
     * Bound from the item view in the constructor; bind gives the layout this holder so its click
     * handlers reach the methods below.
     */
    PatModelItemBinding     binding;
    Bean.ListBean           bean;
    /**
     * Static, so every holder shares one callback and each inject call replaces it; while it is
     * null, reset, post and push taps are dropped.
     */
    public static OnClickBack mOnClickBack;

    public PatModelItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Stores the callback and registers this holder class for the item layout with the adapter.
     */
    public static void inject(MultiTypeAdapter adapter, OnClickBack onClickBack) {
        mOnClickBack = onClickBack;
        inject(adapter, R.layout.activity_pat_model_item, PatModelItemViewHolder.class);
    }

    public interface OnClickBack {
        void onReset(Bean.ListBean bean);
        void onPost(Bean.ListBean bean);
        void onPush(Bean.ListBean bean);
    }

    @Override public void clearViewState() {

    }

    /**
     * The item is stored before the null check, so after a null bind every click handler sees null
     * and returns at its guard.
     */
    @Override public void bind(Bean.ListBean bean) {
        this.bean = bean;
        binding.setModelItemViewHolder(this);
        if(this.bean==null){
            return;
        }
        ViewUtil.setImage(binding.modelCover,this.bean.cover);
        ViewUtil.setTextShow(binding.brandText,"品牌："+this.bean.factoryName+"("+this.bean.hall_name+")");
        ViewUtil.setTextShow(binding.nameText,TextUtils.isEmpty(this.bean.name)?"":"姓名："+this.bean.name);
        ViewUtil.setTextShow(binding.phoneText,TextUtils.isEmpty(this.bean.tel)?"手机号：--":"手机号："+this.bean.tel);
        // A height of zero or below shows the unknown label instead of a number.
        ViewUtil.setTextShow(binding.heightText,this.bean.height>0?"身高："+this.bean.height +" cm" : "身高：不详");
        // Each measurement above zero is shown in cm, any other is unknown, with slashes only
        // between parts; bust 88, waist 0, hipline 90 gives 三围：88cm/不详/90cm.
        StringBuffer resPad = new StringBuffer();
        resPad.append("三围：");
        if (this.bean.bust > 0) {
            resPad.append(this.bean.bust + "cm/");
        } else {
            resPad.append("不详/");
        }
        if (this.bean.waist > 0) {
            resPad.append(this.bean.waist + "cm/");
        } else {
            resPad.append("不详/");
        }
        if (this.bean.hipline > 0) {
            resPad.append(this.bean.hipline + "cm");
        } else {
            resPad.append("不详");
        }
        binding.bwhText.setVisibility(View.VISIBLE);
        binding.bwhText.setText(resPad.toString());

        ViewUtil.setTextShow(binding.upPeopleText,"上传人："+this.bean.postRealName+
                "("+this.bean.postNickname+")");
        ViewUtil.setTextShow(binding.upTimeText,"上传时间:"+this.bean.create_time);

        // The publisher name and time appear only for status 1 and are only filled in then.
        binding.postPeopleText.setVisibility(this.bean.status==1?View.VISIBLE:View.GONE);
        binding.postTimeText.setVisibility(this.bean.status==1?View.VISIBLE:View.GONE);
        if(this.bean.status==1){
            ViewUtil.setTextShow(binding.postPeopleText,"发布人："+this.bean.reviewRealName+
                    "("+this.bean.reviewNickname+")");
            ViewUtil.setTextShow(binding.postTimeText,"发布时间:"+this.bean.update_time);
        }
        // Status 1 enables the post views, and any img_auth other than 0 enables the picture
        // views.
        binding.postLayout.setEnabled(this.bean.status==1);
        binding.postText.setEnabled(this.bean.status==1);
        binding.picsLayout.setEnabled(this.bean.img_auth != 0);
        binding.picText.setEnabled(this.bean.img_auth != 0);

        //查看，撤销
        ViewUtil.setVisible(this.bean.status == 1, binding.viewDetailLayout,binding.cancelLayout);
        //编辑，发布
        ViewUtil.setVisible(this.bean.status != 1,binding.editLayout,binding.publishLayout);

        //撤销、发布只有在auth为2时才可以点击
        ViewUtil.setEnabled(this.bean.auth==2,binding.cancelLayout,binding.publishLayout);
    }
    /**
     * Opens RelationModelActivity with from_type 1 and no item data.
     */
    public void onClickCode(){
        Intent intent = new Intent(getContext(), RelationModelActivity.class);
        intent.putExtra("from_type",1);
        getContext().startActivity(intent);
    }
    public void onClickScan(){
        Intent intent = new Intent(getContext(), ScannerCodeActivity.class);
        getContext().startActivity(intent);
    }
    /**
     * A null item or negative id only logs; img_auth 0 shows a no-permission toast; otherwise the
     * gallery opens with the item id.
     */
    public void onClickPics(){
        ToastUtil.log(new Object[]{"onClickPics"});
        if (bean == null || bean.id < 0) {
            ToastUtil.log(new Object[]{"bean == null || bean.id < 0"});
            return;
        }
        //权限为0查看图库不可操作
        if(bean.img_auth==0){
            ToastUtil.show(getContext(),"没有权限");
            return;
        }
        Map<String, Serializable> rst = new HashMap<String, Serializable>();
        rst.put("id", bean.id);
        ToastUtil.startActivity(getContext(), rst, ModelGalleryActivity.class);
    }

    /**
     * Only a status 1 item with a non-negative id reaches onPost, and from_type is set to "model"
     * on the item itself first, so the callback receives the changed item.
     */
    public void onClickPost(){
        ToastUtil.log(new Object[]{"onClickPost"});
        if (bean == null || bean.status != 1 || bean.id < 0) {
            ToastUtil.log(new Object[]{"bean==null||bean.status != 1"});
            return;
        }
        if (bean == null || bean.id < 0) {
            return;
        }
        if(null!=mOnClickBack){
            bean.from_type = "model";
            mOnClickBack.onPost(bean);
        }

    }
    /**
     * Opens PublishModelActivity with the event id, item id and auth under id, id2 and id3, and
     * from_type 3 for viewing.
     */
    public void onClickChakan(){
        if (bean == null || bean.id < 0) {
            return;
        }

        Map<String, Serializable> rst = new HashMap<String, Serializable>();
        rst.put("id", bean.eventId);
        rst.put("id2", bean.id);
        rst.put("id3", bean.auth);
        rst.put("from_type", 3);
        ToastUtil.startActivity(getContext(), rst, PublishModelActivity.class);


    }
    /**
     * Passes the item to onReset without checking its status or auth here.
     */
    public void onClickChexiao(){
        if (bean == null || bean.id < 0) {
            return;
        }
        if(null!=mOnClickBack){
            mOnClickBack.onReset(bean);
        }

    }
    /**
     * Same extras as viewing, but from_type 2 opens the publish screen for editing.
     */
    public void onClickEdit(){
        if (bean == null || bean.id < 0) {
            return;
        }

        Map<String, Serializable> rst = new HashMap<String, Serializable>();
        rst.put("id", bean.eventId);
        rst.put("id2", bean.id);
        rst.put("id3", bean.auth);
        rst.put("from_type", 2);
        ToastUtil.startActivity(getContext(), rst, PublishModelActivity.class);
    }
    /**
     * Passes the item to onPush; as with reset, only the null and id guard applies.
     */
    public void onClickFabu(){
        if (bean == null || bean.id < 0) {
            return;
        }
        if(null!=mOnClickBack){
            mOnClickBack.onPush(bean);
        }
    }
}
