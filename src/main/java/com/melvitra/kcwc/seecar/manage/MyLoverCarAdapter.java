/*
 * Binds a list of salesperson records into RecyclerView rows, each showing nickname, message
 * badge, online state, an age and gender chip, organisation with optional distance, and whether a
 * phone number is offered. Tapping a row asks the injected OfferDetailPresenter for offer details
 * using the current user token, the carId given through setCarId, and that saler's offer and saler
 * ids. Tapping the phone icon dials the saler or shows a toast, and tapping the avatar or content
 * area opens the saler's user page. The adapter keeps the caller's list reference and changes it
 * directly in insertSaler and removeSaler, which also send the matching RecyclerView
 * notifications. It also serves as the view of a MiddleCallPresenter attached at construction;
 * releasePresenter detaches it.
 */
package com.melvitra.kcwc.seecar.manage;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.presenter.MiddleCallPresenter;
import com.melvitra.kcwc.mvp.presenter.OfferDetailPresenter;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.AvatarRectBadgeMsgView;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;

/**
 * My Lover Car Adapter
 */
public class MyLoverCarAdapter extends RecyclerView.Adapter implements MiddleCallView {
    /**
     * Single view type: getItemViewType returns this for every position, so all rows use the one
     * saler layout.
     */
    private final int itemType = 0;

    private BaseActivity activity;
    private ArrayList<MyLovecarSalerModel.Saler> salers;
    private Resources resources;

    public boolean editMode = true;

    private OfferDetailPresenter offerDetailPresenter;
    /**
     * Stays 0 until setCarId is called, and is read only when a row is tapped, so it must be set
     * before the user can tap.
     */
    private int carId = 0;

    private MiddleCallPresenter middleCallPresenter = new MiddleCallPresenter();

    public MyLoverCarAdapter(BaseActivity activity, ArrayList<MyLovecarSalerModel.Saler> salers, OfferDetailPresenter offerDetailPresenter) {
        super();
        this.activity = activity;
        this.salers = salers;
        resources = this.activity.getResources();
        this.offerDetailPresenter = offerDetailPresenter;
        middleCallPresenter.attachView(this); // attach the view to its presenter

    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    /**
     * Position must lie in 0..size or ArrayList throws IndexOutOfBoundsException;
     * notifyItemInserted then animates only that row.
     */
    public void insertSaler(int position, MyLovecarSalerModel.Saler saler) {
        salers.add(position, saler);
        notifyItemInserted(position);
    }

    /**
     * Uses notifyDataSetChanged rather than a ranged notify, so every visible row is rebound after
     * the flag flips.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    /**
     * Removes by index, not by object; an out-of-range position throws before any notification is
     * sent.
     */
    public void removeSaler(int position) {
        salers.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return this.itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalerViewHolder(LayoutInflater.from(activity).inflate(R.layout.listitem_mylovesaler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture it; every bind installs fresh
        // listeners, so a recycled holder never acts on the saler it showed before.
        final MyLovecarSalerModel.Saler saler = salers.get(position);

        final SalerViewHolder viewHolder = (SalerViewHolder) holder;

        viewHolder.nicknameTv.setText(saler.nickname);
        viewHolder.avatarView.setMsgNumTv(saler.msg_num);

        ViewUtil.setDefaultImgParamsByGender(viewHolder.avatarView.avatarImage, saler.sex);
        viewHolder.avatarView.setAvatarUrl(saler.avatar);

        // Only a status of exactly 1 counts as online; any other value shows offline.
        if (saler.online_status == 1) {
            viewHolder.avatarView.showOnline();
        } else {
            viewHolder.avatarView.showOffline();
        }

        // A value of 1 gives the active phone icon and colour, and any other value gives the
        // greyed style; dialing in the phone listener is refused only when the value is 0.
        if (saler.is_show_tel == 1) {
            viewHolder.phoneTv.setTextColor(resources.getColor(R.color.text_color3));
            viewHolder.phoneTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_seecall, 0, 0, 0);
        } else {
            viewHolder.phoneTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_seecallno, 0, 0, 0);
            viewHolder.phoneTv.setTextColor(resources.getColor(R.color.text_color33));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(activity, "TGF_SalerListChatClick");
                offerDetailPresenter.getOfferDetail(UserUtil.getToken(activity), carId, saler.mOfferId, saler.saler_id);
            }
        });

        viewHolder.phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(activity, "TGF_SalerListPhoneClick");
                if (saler.is_show_tel == 0) {
                    ToastUtil.show(activity, "暂时没有联系电话");
                } else {
                    PhoneUtil2.callPhone(activity, saler.tel);
                }
            }
        });
        viewHolder.contentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(activity, saler.saler_id);
            }
        });
        viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(activity, saler.saler_id);
            }
        });

        // An age of 0 shows a single space instead of "0", so the chip keeps only its gender icon.
        if (saler.age == 0) {
            viewHolder.sexView.setText(" ");
        } else {
            viewHolder.sexView.setText("" + saler.age);
        }
        // Only sex 1 gets the male icon and background; every other value, including unset, gets
        // the female styling.
        if (saler.sex == 1) {
            viewHolder.sexView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
            viewHolder.sexView.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            viewHolder.sexView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman, 0, 0, 0);
            viewHolder.sexView.setBackgroundResource(R.drawable.shape_bg10);
        }
        // Distance is appended only when it is non-empty and not "0": org "A" with distance "3km"
        // shows "A | 3km", while distance "0" shows just "A".
        if (!TextUtils.isEmpty(saler.distance) && !"0".equals(saler.distance)) {
            viewHolder.timeTv.setText(saler.org_name + " | " + saler.distance);
        } else {
            viewHolder.timeTv.setText(saler.org_name);
        }
    }

    @Override
    public int getItemCount() {
        return salers.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values on
     * cached references.
     */
    class SalerViewHolder extends RecyclerView.ViewHolder {
        AvatarRectBadgeMsgView avatarView;
        TextView nicknameTv;
        CustomTextView sexView;
        TextView timeTv;
        View msgDirIv;
        View phoneIv;
        TextView phoneTv;
        RelativeLayout contentRl;

        public SalerViewHolder(View itemView) {
            super(itemView);

            this.avatarView = (AvatarRectBadgeMsgView) itemView.findViewById(R.id.mylover_avtarIv);
            this.nicknameTv = (TextView) itemView.findViewById(R.id.mylover_homeNickNameTv);
            this.sexView = (CustomTextView) itemView.findViewById(R.id.mylover_sexctv);
            this.timeTv = (TextView) itemView.findViewById(R.id.mylover_homeTimeTv);
            this.msgDirIv = itemView.findViewById(R.id.mylover_msgdiriv);
            this.phoneIv = itemView.findViewById(R.id.mylover_phoneiv);
            this.contentRl = (RelativeLayout) itemView.findViewById(R.id.mylover_contentRl);
            this.phoneTv = (TextView) itemView.findViewById(R.id.mylover_phoneTv);
        }
    }

    @Override
    public void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean middleCall) {
        // Dials the SecretNo returned by the presenter, not the saler's own tel field.
        PhoneUtil2.callPhone(activity, middleCall.SecretNo);
    }

    @Override
    public void getMiddleCallFail(String code, String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        activity.showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * Call when the host is finished so the presenter no longer holds this adapter and, through
     * it, the activity.
     */
    public void releasePresenter() {
        this.middleCallPresenter.detachView();
    }
}
