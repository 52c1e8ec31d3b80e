/*
 * List row for one review. It shows the user, a star rating, the car name, a consumption, range or
 * displacement figure, a grid of sub-scores, the pleased and displeased text, counters and up to
 * three photo thumbnails. register injects this class with its layout into the adapter. bind casts
 * the item and passes it to bindKoubei, which stores it in koubei. The two open methods and the
 * thumbnail click listeners read that stored koubei when they run.
 */
package com.melvitra.kcwc.cardiscovery.praise.list;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.databinding.PublicPraiseKobeiBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.view.SexAndAgeViewHolder;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class PraiseListItemViewHolder extends BaseMultiTypeViewHolder {
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.listitem_publicpraise_kobei, PraiseListItemViewHolder.class);
    }

    PublicPraiseKobeiBinding binding;
    KoubeiListModel.Koubei koubei;
    SexAndAgeViewHolder sexAgeHolder;


    public PraiseListItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Makes this holder available as a variable of the layout binding.
        binding.setViewHolder(this);
        sexAgeHolder = new SexAndAgeViewHolder(binding.userInfo.getRoot());
        // The StarRatingHolder is stored on the mediaInfo binding and fetched again with getItem
        // in bindKoubei to set the star count.
        binding.mediaInfo.setItem(new StarRatingHolder(binding.mediaInfo));
        // Must run after sexAgeHolder is created, because clearViewState calls into it.
        clearViewState();
    }

    /**
     * Relies on bindKoubei having stored a non-null koubei.
     */
    public void openUserPage() {
        UserPageActivity.start(itemView.getContext(), koubei.user_id);
    }

    public void openDetail() {
        PraiseDetailActivity.start(itemView.getContext(), koubei.id);
    }

    /**
     * Resets only the two texts, the avatar and the sex/age view. The other views are overwritten
     * on every bindKoubei.
     */
    @Override
    public void clearViewState() {
        binding.praiseText.setText("");
        binding.dateText.setText("");
        binding.avatar.setVisibility(View.GONE);
        sexAgeHolder.clearViewState();
    }

    @Override
    public void bind(Object item) {
        bindKoubei((KoubeiListModel.Koubei) item);
    }

    public void bindKoubei(KoubeiListModel.Koubei item) {
        koubei = item;
        // A null item is stored as is and nothing is drawn; the views keep their previous
        // contents.
        if (koubei == null) return;

        // The avatar image is set here and the avatar is made visible again.
        if (koubei.userInfo != null) {
            sexAgeHolder.renderSexAndAge(new SexAndAgeViewHolder.SexAndAgeData(koubei.userInfo.sex,koubei.userInfo.age));
            binding.avatar.setImageURI(ImageUrlUtil.toImageUri(koubei.userInfo.ownerCarBrandLogo));
            binding.avatar.setVisibility(View.VISIBLE);
        }

        binding.badge.setAvatarUrl(koubei.user_avatar);
        binding.praiseText.setText(koubei.user_nickname);
        binding.mediaInfo.getItem().setData(koubei.star);
        ViewUtil.setTextShow(binding.dateText, koubei.car_name);

        // Picks the label, unit and value. For example, power form 2 on a car gives 电耗 with
        // powerConsumption in kWh/100km; form 2 on a motorcycle gives 续航 with battery in km. Any
        // other form on a motorcycle gives 排量 with cc, and the default is fuel consumption in
        // L/100km.
        String label2 = "油耗";
        String unit = "L/100km";
        float score = koubei.fuel_consumption;
        if(koubei.carPowerForms == 2) {
            label2 = "电耗";
            unit = "kWh/100km";
            score = koubei.powerConsumption;
            if(VehicleTypes.isMoto(koubei.vehicle_type)) {
                label2 = "续航";
                unit = "km";
                score = koubei.battery;
            }
        } else if(VehicleTypes.isMoto(koubei.vehicle_type)){
            label2 = "排量";
            unit = "cc";
            score = koubei.cc;
        }
        ViewUtil.setTextShow(binding.moreText, label2);
        // A value of 0 or less shows "--" before the unit, as in "--L/100km"; 6.5 shows
        // "6.5L/100km".
        ViewUtil.setTextShow(binding.shareText, (score <= 0 ? "--" : score)+unit);
        bindScores(this.binding.imageGrid, koubei);
        ViewUtil.setTextShow(binding.userName, koubei.no_pleased);
        ViewUtil.setTextShow(binding.commentText, koubei.pleased);
        ViewUtil.setTextShow(binding.replyText, koubei.read_num + "浏览量 · "
                + koubei.parise_num + "赞  · " + koubei.comment_num + "评论");
        ViewUtil.setTextShow(binding.timeText, koubei.create_time);
        // The count badge appears only above three photos, since three thumbnails are shown. For
        // example, 5 gives "5" over "张照片".
        if (koubei.album_num > 3) {
            binding.likeText.setVisibility(View.VISIBLE);
            binding.likeText.setText(koubei.album_num + "\n张照片");
        } else {
            binding.likeText.setVisibility(View.GONE);
        }

        // album is read directly, so it must not be null. With no photos the first slot becomes
        // INVISIBLE and keeps its space, while actionLayout becomes GONE.
        if (koubei.album.length > 0) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.imageLayoutOne.setVisibility(View.VISIBLE);

            // Every thumbnail is requested resized to 222 by 148.
            String imgUrl = ImageUrlUtil.getResizedUrl(koubei.album[0], 222, 148);
            binding.imageOne.setImageURI(Uri.parse(imgUrl));
            binding.imageOne.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    // The listener reads the holder's koubei field when clicked, not when it was
                    // set. It opens the viewer on the whole album, starting at index 0.
                    ArrayList<String> list = ArrayUtils.toWrappedArrayList(koubei.album);
                    PhotoViewerActivity.startViewerAt(itemView.getContext(), list, 0);
                }
            });
        } else {
            binding.actionLayout.setVisibility(View.GONE);
            binding.imageLayoutOne.setVisibility(View.INVISIBLE);
        }

        if (koubei.album.length > 1) {
            binding.imageLayoutTwo.setVisibility(View.VISIBLE);
            String imgUrl = ImageUrlUtil.getResizedUrl(koubei.album[1], 222, 148);
            binding.imageTwo.setImageURI(Uri.parse(imgUrl));
            // For the second photo the listener sits on the layout; for the first and third it
            // sits on the image.
            binding.imageLayoutTwo.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    ArrayList<String> list = ArrayUtils.toWrappedArrayList(koubei.album);
                    PhotoViewerActivity.startViewerAt(itemView.getContext(), list, 1);
                }
            });
        } else {
            binding.imageLayoutTwo.setVisibility(View.INVISIBLE);
        }

        if (koubei.album.length > 2) {
            binding.imageLayoutThree.setVisibility(View.VISIBLE);
            String imgUrl = ImageUrlUtil.getResizedUrl(koubei.album[2], 222, 148);
            binding.imageThree.setImageURI(Uri.parse(imgUrl));
            binding.imageThree.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    ArrayList<String> list = ArrayUtils.toWrappedArrayList(koubei.album);
                    PhotoViewerActivity.startViewerAt(itemView.getContext(), list, 2);
                }
            });
        } else {
            binding.imageLayoutThree.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the sub-score cells in a fixed order, starting with appearance. Fuel is added for
     * power forms 1, 3 and 4 and electric for form 2, then three cells for motorcycle or car. The
     * column count equals the cell count: a form-1 car gives 5 columns, and a car of any other
     * form except 2 gives 4. A new adapter is created on every bind.
     */
    private void bindScores(MyGridView gridView, KoubeiListModel.Koubei koubei) {
        ArrayList<ScoreItem> scoreItems = new ArrayList<>();
        scoreItems.add(new ScoreItem(koubei.yz_score, "颜值"));
        if(koubei.carPowerForms == 1 || koubei.carPowerForms == 3 || koubei.carPowerForms == 4) {
            scoreItems.add(new ScoreItem(koubei.yh_score, "油耗"));
        }
        if(koubei.carPowerForms == 2) {
            scoreItems.add(new ScoreItem(koubei.dhScore, "电耗"));
        }
        if(VehicleTypes.isMoto(koubei.vehicle_type)) {
            scoreItems.add(new ScoreItem(koubei.ckScore, "操控"));
            scoreItems.add(new ScoreItem(koubei.ssx_score, "舒适性"));
            scoreItems.add(new ScoreItem(koubei.xjbScore, "性价比"));
        } else {
            scoreItems.add(new ScoreItem(koubei.kj_score, "空间"));
            scoreItems.add(new ScoreItem(koubei.ssx_score, "舒适性"));
            scoreItems.add(new ScoreItem(koubei.jsty_score, "驾驶"));
        }
        gridView.setNumColumns(scoreItems.size());
        CommonListAdapter adapter = new CommonListAdapter(itemView.getContext(), R.layout.listitem_koubei_socre, scoreItems) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 viewHolder, Object item) {
                ScoreItem tDate = (ScoreItem) item;
                // A value whose 20-times product truncates to 0, such as "0" or "0.04", shows
                // "--". A value that is not a number makes parseDouble throw.
                if (tDate.getStarCount() == 0) {
                    viewHolder.setText3(R.id.gride_scoreTV, "--");
                } else {
                    viewHolder.setText3(R.id.gride_scoreTV, tDate.value);
                }

                viewHolder.setText3(R.id.gride_scoreNameTV, tDate.label);
            }

        };
        gridView.setAdapter(adapter);
    }
}
