/*
 * Shows one new-car upload record in a multi-type list and turns taps on it into actions. register
 * stores a listener in a static field and registers this holder for its layout. bind casts the
 * item and fills texts, visibility and enabled states from the record's status, img_auth and auth.
 * The layout calls the on*Clicked handlers through the holder set with setNewCarItemViewHolder.
 * Gallery, edit and publish open screens directly, while submit, delete and revoke are passed to
 * the shared listener.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PatNewCarItemBinding;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class PatNewCarItemViewHolder extends BaseMultiTypeViewHolder {

    PatNewCarItemBinding binding;

    @Override
    public void bind(Object item) {
        // The item must be a Bean.ListBean; any other type throws ClassCastException here.
        bindBean((Bean.ListBean) item);
    }

    @Override
    public void clearViewState() {

    }

    public interface ActionListener {
        void onSubmit(Bean.ListBean bean);

        void onDelete(Bean.ListBean bean);

        void onRevoke(Bean.ListBean bean);
    }

    /**
     * Static, so every holder shares the listener most recently passed to register. Each handler
     * skips the call while it is null.
     */
    public static ActionListener listener;

    public static void register(MultiTypeAdapter adapter, ActionListener listener) {
        PatNewCarItemViewHolder.listener = listener;
        inject(adapter, R.layout.activity_pat_new_car_item, PatNewCarItemViewHolder.class);
    }

    public PatNewCarItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    Bean.ListBean bean;

    public void bindBean(Bean.ListBean bean) {
        this.bean = bean;
        // Set before the null check so the layout's click bindings point at this holder even for a
        // null record; the handlers then return early.
        binding.setNewCarItemViewHolder(this);
        if (this.bean == null) {
            return;
        }
        ViewUtil.setTextShow(binding.subtitleText, this.bean.newCarName);
        // Joined with single spaces, e.g. factory "A", series "B", product "C" gives "A B C". A
        // null field becomes the text "null" through string concatenation.
        ViewUtil.setTextShow(binding.titleText, bean.factoryName + " " + this.bean.seriesName + " " + this.bean.productName);
        ViewUtil.setTextShow(binding.twelfthText, "上传人：" + this.bean.postRealName + "(" + this.bean.postNickname + ")");
        ViewUtil.setTextShow(binding.thirteenthText, this.bean.postTime);
        // Only status 2 has reviewer name and review time to show. Any other status hides those
        // two views instead.
        if (this.bean.status == 2) {
            ViewUtil.setTextShow(binding.fifthText, "发布人：" + this.bean.reviewRealName + "(" + this.bean.reviewNickname + ")");
            ViewUtil.setTextShow(binding.sixthText, this.bean.reviewTime);
        } else {
            binding.fifthText.setVisibility(View.GONE);
            binding.sixthText.setVisibility(View.GONE);
        }


        // Status 2 enables the seventh frame and its text. A nonzero img_auth enables the fourth
        // frame and its text, matching the permission check in onPicsClicked.
        binding.seventhFrame.setEnabled(this.bean.status == 2);
        binding.eleventhText.setEnabled(this.bean.status == 2);
        binding.fourthFrame.setEnabled(this.bean.img_auth != 0);
        binding.tenthText.setEnabled(this.bean.img_auth != 0);

        // The two calls show complementary frame pairs: first and second for status 2, third and
        // eighth for every other status.
        ViewUtil.setVisible(this.bean.status == 2, new View[]{binding.firstFrame, binding.secondFrame});
        ViewUtil.setVisible(this.bean.status != 2, new View[]{binding.thirdFrame, binding.eighthFrame});

        // Within either pair, only the second and eighth frames also depend on auth being exactly
        // 2.
        ViewUtil.setEnabled(this.bean.auth == 2, binding.secondFrame, binding.eighthFrame);


    }

    public void onPicsClicked() {
        ToastUtil.log(new Object[]{"onClickPics"});
        // A negative id is treated as no record, the same guard the other handlers use.
        if (bean == null || bean.id < 0) {
            ToastUtil.log(new Object[]{"bean == null || bean.id < 0"});
            return;
        }
        // img_auth 0 means no gallery permission; the user gets a toast instead of the gallery.
        if (bean.img_auth == 0) {
            ToastUtil.toast(getContext(), "没有权限");
            return;
        }
        NewCarGalleryActivity.launch(getContext(), bean.id);
    }

    public void onPostClicked() {
        ToastUtil.log(new Object[]{"onClickPost"});
        // Submitting is offered only for status 2, the state that enables the seventh frame in
        // bindBean.
        if (bean == null || bean.status != 2 || bean.id < 0) {
            ToastUtil.log(new Object[]{"bean==null||bean.status != 2"});
            return;
        }
        if (bean != null && bean.id >= 0 && listener != null) {
            // Tags the record as coming from the new-car list before the listener receives it.
            bean.from_type = "newCar";
            listener.onSubmit(bean);
        }
    }

    public void onEditClicked() {
        if (bean == null || bean.id < 0) {
            return;
        }

        // Passes the event id, record id and auth under id, id2 and id3. It differs from
        // onPublishClicked only in from_type, which is 3 here and 2 there.
        Map<String, Serializable> paramsMap = new HashMap<>();
        paramsMap.put("id", bean.eventId);
        paramsMap.put("id2", bean.id);
        paramsMap.put("id3", bean.auth);
        paramsMap.put("from_type", 3);
        paramsMap.put("type", bean.vehicle_type);
        ToastUtil.startActivity(getContext(), paramsMap, PublishNewCarActivity.class);
    }

    public void onDeleteClicked() {
        // Deletion is left to the listener; with no listener registered the tap does nothing.
        if (bean != null && bean.id >= 0 && listener != null) {
            listener.onDelete(bean);
        }
    }

    public void onPublishClicked() {
        if (bean == null || bean.id < 0) {
            return;
        }
        Map<String, Serializable> paramsMap = new HashMap<>();
        paramsMap.put("id", bean.eventId);
        paramsMap.put("id2", bean.id);
        paramsMap.put("id3", bean.auth);
        paramsMap.put("from_type", 2);
        paramsMap.put("type", bean.vehicle_type);
        ToastUtil.startActivity(getContext(), paramsMap, PublishNewCarActivity.class);
    }

    public void onRevokeClicked() {
        if (bean != null && bean.id >= 0 && listener != null) {
            listener.onRevoke(bean);
        }
    }

}
