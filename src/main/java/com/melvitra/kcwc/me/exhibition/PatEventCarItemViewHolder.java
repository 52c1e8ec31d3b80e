/*
 * Binds one exhibition car row and turns its clicks into actions. bindData fills the title, colour
 * images and names, and the uploader and publisher lines. It uses status 2 and auth 2 to choose
 * which layouts show and which buttons are enabled. The click methods are reached through the
 * binding that bindData gives this holder, and each checks the item first. Picture management and
 * details open screens directly, while topic, cancel and edit go through the static listener set
 * by register.
 */
package com.melvitra.kcwc.me.exhibition;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.StoreExhibitionItemBinding;
import com.melvitra.kcwc.me.exhibition.gallerymgr.StoreExhibitionGalleryActivity;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class PatEventCarItemViewHolder extends BaseMultiTypeViewHolder {

    public interface ItemActionListener {
        void onSetTopic(Bean.ListBean bean);
        void onCancelPublish(Bean.ListBean bean);
        void onCancelReview(Bean.ListBean bean);
        void onEdit(Bean.ListBean bean);
    }

    StoreExhibitionItemBinding binding;

    Bean.ListBean item;

    /**
     * Static, so every row shares the listener from the last register call.
     */
    public static ItemActionListener listener;

    @Override
    public void bind(Object data) {
        bindData((Bean.ListBean) data);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Must run before rows are clicked, since the click methods read listener.
     */
    public static void register(MultiTypeAdapter adapter, ItemActionListener itemListener) {
        listener = itemListener;
        inject(adapter, R.layout.activity_store_exhibition_item, PatEventCarItemViewHolder.class);

    }

    public PatEventCarItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindData(Bean.ListBean m){

        item = m;
        // Set before the null check so the binding's handlers point to this holder even for an
        // empty row.
        binding.setViewHolder(this);
        if(item == null) return;

        ViewUtil.setTextShow(binding.drivdetailsTitle,item.factoryName + " " + item.seriesName + " " + item.productName);
        ViewUtil.setImage(binding.facadeImage,item.appearance_img);
        ViewUtil.setImage(binding.upholsteryImage,item.interior_img);
        // A colour shows its name only when its value is set and is not 全部; otherwise it shows
        // "--".
        ViewUtil.setTextShow(binding.facadeText,
                !TextUtils.isEmpty(item.appearance_color_value) && !TextUtils.equals(item.appearance_color_value,"全部") ?
                item.appearance_color_name:"--");

        ViewUtil.setTextShow(binding.upholsteryText,
                !TextUtils.isEmpty(item.interior_color_value) && !TextUtils.equals(item.interior_color_value,"全部") ?
                item.interior_color_name:"--");

        ViewUtil.setVisible(m.isCar(),binding.innerColorFrame);
        // The publisher's line only for a published car (status 2, as the frames below take it).
        ViewUtil.setVisible(item.status == 2,binding.stateTwoLayout);
        ViewUtil.setVisible(item.status != 2,binding.stateOneLayout);

        ViewUtil.setTextShow(binding.name3Text,"上传人：" + item.postRealName + "（"+item.postNickname + "）");
        ViewUtil.setTextShow(binding.time3Text,item.postTime);
        ViewUtil.setTextShow(binding.name1Text,"上传人：" + item.postRealName + "（"+item.postNickname + "）");
        ViewUtil.setTextShow(binding.time1Text,item.postTime);
        ViewUtil.setTextShow(binding.name2Text,"发布人：" + item.reviewRealName + "（"+item.reviewNickname + "）");
        ViewUtil.setTextShow(binding.time2Text,item.reviewTime);
        // 根据状态来初始化界面
        binding.frameFive.setEnabled(item.status == 2 && item.auth == 2);
        binding.tvPostText.setEnabled(item.status == 2 && item.auth == 2);  // 上传到话题
        binding.tvPicText.setEnabled(item.img_auth != 0);  // 图片管理
        // Status 2 shows both state frames and hides frameThree and frameSix; any other status
        // does the reverse.
        ViewUtil.setVisible(item.status == 2,binding.stateOneFrame,binding.stateTwoFrame);
        ViewUtil.setVisible(item.status != 2,binding.frameThree,binding.frameSix);
        // stateTwoFrame and frameSix also need auth 2 to be enabled.
        ViewUtil.setEnabled(item.auth == 2, binding.stateTwoFrame,binding.frameSix);
    }

    public void onClickPics(){  // 图片管理
        ToastUtil.log(new Object[] { "onClickPics" });
        if (item == null || item.id < 0) {
            ToastUtil.log(new Object[] { "bean == null || bean.id < 0" });
            return;
        } else {

            // Repeats the img_auth check used for the enabled state, refusing with a toast when it
            // is 0.
            if(item.img_auth==0){
                ToastUtil.show(getContext(),"没有权限");
                return;
            }
            Map<String, Serializable> map = new HashMap<>();
            map.put("id",item.id);
            ToastUtil.startActivity(getContext(),map, StoreExhibitionGalleryActivity.class);
        }
    }
    public void postToTopic(){  // 上传到话题
        ToastUtil.log(new Object[] { "onClickPost" });
        if (item == null || item.id < 0) {
            return;
        } else {
            if(listener != null){
                // from_type marks the item as a show car before the activity handles it.
                item.from_type = "showCar";
                listener.onSetTopic(item);
            }
        }
    }

    public void onClickDetail(){ // 查看展车详情

        if (item == null || item.id < 0) {
            return;
        } else {
            Map<String, Serializable> map = new HashMap<>();
            // Opens the same screen as edit with the same id keys, adding is_visible set to true.
            map.put("id",item.auth);
            map.put("id2",item.id);
            map.put("is_visible",true);
            ToastUtil.startActivity(getContext(),map, CompileStoreExhibitionActivity.class);

        }
    }

    public void cancelPublish(){ // 取消发布
        if (item == null || item.id < 0) {
            return;
        } else {
            if(listener != null) {
                listener.onCancelPublish(item);
            }
        }
    }

    public void edit(){ // 编辑展车信息
        if (item == null || item.id < 0) {
            return;
        } else {
            // The activity's onEdit opens the edit screen with this row's auth, id, vehicle type
            // and the current event.
            listener.onEdit(item);
        }
    }

    public void cancelReview(){ // 取消审核
        if (item == null || item.id < 0) {
            return;
        } else {
            if(listener != null) {
                // The activity routes onCancelReview to the same cancel request as cancelPublish.
                listener.onCancelReview(item);
            }
        }
    }

}
