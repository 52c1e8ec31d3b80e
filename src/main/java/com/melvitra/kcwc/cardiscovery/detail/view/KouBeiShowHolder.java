/*
 * Drives the owner experience block for a series. It shows up to three owner write-ups from the
 * model and switches the action text between viewing more and posting one. It is a plain helper
 * around a data binding, not a view holder. bindModel sets shownSays, and onPraiseClick reads it
 * to choose between opening the full list and starting a new post. Each list entry is a
 * DetailCarSayItemView, which opens that write-up's detail page on tap.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.cardiscovery.praise.PublicPraiseListActivity;
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity;
import com.melvitra.kcwc.databinding.CarDisOwnCarSayItemBinding;
import com.melvitra.kcwc.databinding.CarDiscoveryBlockHBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 用车心得
 */

public class KouBeiShowHolder {
    CarDiscoveryBlockHBinding binding;
    CarSeriesDetailModel seriesModel;
    Context context;
    /**
     * Null when the model has no write-ups, otherwise the entries on screen; onPraiseClick uses
     * this to tell the two states apart.
     */
    List<CarSeriesDetailModel.ThreadOwnerSayBean> shownSays;

    public KouBeiShowHolder(CarDiscoveryBlockHBinding binding) {
        this.binding = binding;
        // Binding the helper lets the layout call onPraiseClick.
        this.binding.setHolder(this);
        this.context = binding.getRoot().getContext();
        this.binding.recyclerView.setVisibility(View.GONE);
    }

    public void bindModel(CarSeriesDetailModel data) {
        this.seriesModel = data;
        if (this.seriesModel == null || this.seriesModel.threadOwnerSay == null ||
                this.seriesModel.threadOwnerSay.size() == 0) {
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.actionText.setText("去发表");
            this.binding.footerView.setVisibility(View.GONE);
            // Cleared so that a later tap goes to the posting path instead of the list.
            shownSays = null;
            return;
        }

        int count = this.seriesModel.threadOwnerSay.size();

        shownSays = new ArrayList<>();
        // Three or fewer entries reuse the model's own list; longer lists are copied down to their
        // first three, so five entries give the first three.
        if (count <= 3) {
            shownSays = this.seriesModel.threadOwnerSay;

        } else {
            for (int i = 0; i < 3; ++i) {
                shownSays.add(this.seriesModel.threadOwnerSay.get(i));
            }
        }


        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.footerView.setVisibility(View.VISIBLE);
        // Each bind with content makes a new adapter over shownSays rather than updating an old
        // one.
        MultiTypeAdapter adapter = new MultiTypeAdapter(shownSays);
        DetailCarSayItemView.register(adapter);
        this.binding.recyclerView.setAdapter(adapter);
        this.binding.actionText.setText("查看更多");


    }

    public void onPraiseClick() {

        if (seriesModel == null) {
            return;
        }

        // A blank series id stops both paths, since each one needs it.
        if (HtmlFontUtil.isBlankText(seriesModel.car_series_id)) {
            return;
        }

        // When write-ups are shown, the tap opens the full list without checking login.
        if (shownSays != null) {
            PublicPraiseListActivity.start(context, seriesModel.car_series_id, seriesModel.vehicle_type);
            return;
        }
        if (!UserUtil.checkLogin(context)) {
            return;
        }
        // Motorcycle series pass a car bean with the name, id and power forms; other series pass
        // the id parsed as an int.
        if (VehicleTypes.isMoto(seriesModel.vehicle_type)) {
            PublicPraiseIssueActivity.start(context, new KoubeiListModel.CarBean(seriesModel.carSeriesName, seriesModel.car_series_id, seriesModel.powerForms));
        } else {
            PublicPraiseIssueActivity.start(context, ToastUtil.parseInt(seriesModel.car_series_id));
        }
    }

    public static class DetailCarSayItemView extends BaseMultiTypeViewHolder {

        /**
         * Set on each bindSay and read when the item is tapped, so a click opens the latest bound
         * write-up.
         */
        CarSeriesDetailModel.ThreadOwnerSayBean say;
        CarDisOwnCarSayItemBinding binding;
        Context context;

        @Override
        public void bind(Object data) {
            bindSay((CarSeriesDetailModel.ThreadOwnerSayBean) data);
        }

        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.car_dis_own_car_say_item, DetailCarSayItemView.class);
        }

        public DetailCarSayItemView(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.binding = (CarDisOwnCarSayItemBinding) DataBindingUtil.bind(itemView);
            // Clears the texts and hides the point tip before any bind.
            resetViews();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.trackEvent(context, "TGF_CarPageCarDetailOwnerSaySingleClick");
                    // Reads say at click time, so it depends on bindSay having run before a tap.
                    PraiseDetailActivity.start(context, say.threadId);
                }
            });
        }

        private void resetViews() {
            binding.nameText.setText("");
            binding.brandsText.setText("");
            binding.titleText.setText("");
            binding.pointText.setText("");

            binding.pointTipText.setVisibility(View.GONE);
        }

        public void bindSay(CarSeriesDetailModel.ThreadOwnerSayBean data) {
            // Resets first so a recycled item keeps no text from its previous entry, and the point
            // tip stays hidden unless the call below shows it.
            resetViews();
            this.say = data;
            this.binding.brandsText.setText(this.say.carName);
            this.binding.titleText.setText(this.say.title);
            this.binding.nameText.setText(this.say.userNickname);
            this.binding.headImg.setImageURI(ImageUrlUtil.buildImageUrl( this.say.userAvatar));
            ViewUtil.setTextShow(this.binding.pointText, this.say.generalCommentScore, this.binding.pointTipText);
        }


        @Override
        public void clearViewState() {

        }
    }
}
