/*
 * Shows a dialog saying how many salespeople are on the platform and previews up to three of their
 * avatars in an overlapping horizontal list. The CarLikeResultModel comes from the "data" argument
 * in onCreate. initViews reads that model and its first saler, so the arguments must carry a model
 * with at least one saler. Tapping an avatar opens that person's user page, and the contact button
 * opens the saler list for the model's order and series. The close button and the background only
 * dismiss the dialog. Every tap logs an analytics event before it acts.
 */
package com.melvitra.kcwc.cardiscovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CarLikeResultModel;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OverlapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现咨询页面
 */
public class DiscoverContactsDialogFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_discover_contacts;
    }

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    /**
     * Stays null if the fragment was created without arguments. It is read in initViews and
     * onViewClicked.
     */
    CarLikeResultModel model;

    /**
     * Caps how many avatars the list shows. With five salers, only the first three are added in
     * initViews.
     */
    int maxShown = 3;

    @Override
    protected void initViews() {
        Glide.with(getContext()).load(R.drawable.bg_discover_contact).dontAnimate().into(ivBg);
        // Takes the first saler's nickname and the total count, so nickname "A" with total_saler
        // 12 gives "A等12人在平台". An empty saler list makes get(0) throw here.
        tvDesc.setText(model.saler.get(0).nickname + "等" + model.total_saler + "人在平台");
        rvContacts.setLayoutManager(new OverlapLinearLayoutManager(LinearLayoutManager.HORIZONTAL, OverlapLinearLayoutManager.OverlapMode.FIRST_BELOW_LAST, 0.75f));
        BaseRVAdapter baseRVAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_discover_contact, parent, false));
            }

            @Override
            public void onBindViewHolder(CommonHolder holder, int position) {
                // Declared final so the click listener below can capture this saler's saler_id.
                final CarLikeResultModel.Saler item = (CarLikeResultModel.Saler) getItem(position);
                // Requests a 360x360 variant of the avatar URL before it is parsed into a Uri.
                String avatarUrl = ImageUrlUtil.resize(item.avatar, 360, 360);
                SimpleDraweeView sdvAvatar = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_avatar);

                // Only sex 1 gets the boy placeholder, and any other value, 0 included, gets the
                // girl one. The placeholder shows until the avatar URI loads.
                if (item.sex == 1) {
                    sdvAvatar.getHierarchy().setPlaceholderImage(R.drawable.boy);
                } else {
                    sdvAvatar.getHierarchy().setPlaceholderImage(R.drawable.girl);
                }

                sdvAvatar.setImageURI(Uri.parse(avatarUrl));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackEvent(getActivity(), "TGF_CarPageCoverSalePortraitClick");
                        UserPageActivity.start(getActivity(), item.saler_id);
                    }
                });
            }
        };

        List<CarLikeResultModel.Saler> models = new ArrayList<>();
        // Bounds the copy by both the cap and the list size. Five salers give n = 3, two give n =
        // 2.
        int n = Math.min(maxShown, model.saler.size());

        for (int i = 0; i < n; i++) {
            models.add(model.saler.get(i));
        }
        // Fills the adapter with the trimmed list before attaching it, so the list first lays out
        // with at most maxShown items.
        baseRVAdapter.setList(models);
        rvContacts.setAdapter(baseRVAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when none were set, and the null check leaves model unset in
        // that case.
        Bundle bundle = getArguments();
        if (null != bundle) {
            model = (CarLikeResultModel) bundle.getSerializable("data");
        }
    }

    /**
     * One handler for three ids, each dispatched by view id. Clicks reach it through the
     * debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.btn_close, R.id.btn_contact, R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_CarPageCoverDiscoverMoreClick");
                dismiss();
                break;
            case R.id.btn_contact:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_CarPageCoverContactClick");
                Intent it = new Intent(getContext(), LovecarSalerActivity.class);
                // Sends order_id under the extra name "id2" and series_id under "series_id". The
                // dialog is dismissed after the activity starts.
                it.putExtra("id2", model.order_id);
                it.putExtra("series_id", model.series_id);
                startActivity(it);
                dismiss();
                break;
            case R.id.iv_bg:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_CarPageSalesCoverBlankClick");
                dismiss();
                break;
            default:
                break;
        }
    }
}
