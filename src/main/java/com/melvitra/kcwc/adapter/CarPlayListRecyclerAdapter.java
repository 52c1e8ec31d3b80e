/*
 * Renders a mixed car-life list in a RecyclerView and picks one of several row layouts for each
 * item from its model string. getItemViewType maps each item to a type number, onCreateViewHolder
 * inflates the matching layout into a holder that caches its child views, and onBindViewHolder
 * sends the same type to a bind method that fills that row's text, images and tags. The fullHeight
 * flag is read by the self-drive, test-drive and road-book binders. It decides whether each row
 * matches its parent's height or wraps its content. Row clicks report the bound position to the
 * single OnItemClickListener when one is set.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.view.CircleImageView;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车友会（车生活）适配器
 */
public class CarPlayListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by the bind methods for Glide loads, for inflating tag views and for looking up colors.
     */
    private Context context;
    /**
     * Backing list for the rows: its size is the row count, and both getItemViewType and
     * onBindViewHolder read the same index. The constructor assigns the caller's list itself
     * rather than a copy, so the caller's later edits show up here once a notify call is made.
     */
    private List<CarPlayModel.ListData> listData = new ArrayList<>();
    /**
     * Read only by bindBanner, which builds the banner image URLs from it and maps a banner click
     * back to an entry at index position - 1.
     */
    private List<CarPlayModel.Adv> advList = new ArrayList<>();
    /**
     * May be null. Each row's click handler checks for null before calling it, so rows bound
     * before a listener is set ignore clicks.
     */
    OnItemClickListener listener;
    /**
     * Starts false, so rows wrap their content until setFullHeight(true) is called.
     */
    private boolean fullHeight;

    /**
     * Stores the caller's lists as they are. Both lists stay shared with the caller.
     */
    public CarPlayListRecyclerAdapter(Context context, List<CarPlayModel.ListData> list, List<CarPlayModel.Adv> advs) {
        this.context = context;
        this.listData = list;
        this.advList = advs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View layoutView;

        // The cases follow the numbers from getItemViewType. 5 builds a banner holder. Anything
        // else, including -1, gets a bare View so RecyclerView still receives a holder.
        switch (viewType) {
            case 1:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_self_drive, viewGroup, false);
                holder = new SelfDriveViewHolder(layoutView);
                break;
            case 2:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_test_drive, viewGroup, false);
                holder = new TestDriveViewHolder(layoutView);
                break;
            case 3:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_road_book, viewGroup, false);
                holder = new RoadBookViewHolder(layoutView);
                break;
            case 4:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_coupon, viewGroup, false);
                holder = new CouponViewHolder(layoutView);
                break;
            case 5:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_head, viewGroup, false);
                holder = new BannerViewHolder(layoutView);
                break;
            default:
                // Anonymous subclass because RecyclerView.ViewHolder is abstract. The plain View
                // has no content, so the row shows nothing.
                holder = new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is recomputed from the same index, so each cast below matches the holder class
        // that onCreateViewHolder made for that type.
        int viewType = getItemViewType(i);
        CarPlayModel.ListData model = listData.get(i);
        switch (viewType) {
            case 1:
                bindSelfDrive((SelfDriveViewHolder) viewHolder, model, i);
                break;
            case 2:
                bindTestDrive((TestDriveViewHolder) viewHolder, model, i);
                break;
            case 3:
                bindRoadBook((RoadBookViewHolder) viewHolder, model, i);
                break;
            case 4:
                bindCoupon((CouponViewHolder) viewHolder, model, i);
                break;
            // The banner holder is left as it was inflated, and type -1 has no case, so both rows
            // get no binding here.
            case 5:
                break;
        }

    }

    /**
     * Maps the item's model string to a view type: cycle 1, play 2, roadbook 3, coupon 4. The
     * model must not be null, since equals is called on it. Any other string yields -1, which
     * onCreateViewHolder turns into an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        // Stays -1 when no string matches, which selects the default branch in onCreateViewHolder.
        int type = -1;
        String model = listData.get(position).model;
        if (model.equals("cycle")) {
            type = 1;
        } else if (model.equals("play")) {
            type = 2;
        } else if (model.equals("roadbook")) {
            type = 3;
        } else if (model.equals("coupon")) {
            type = 4;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, and the bind methods apply the new height rule
     * there. Changing the field alone would only affect rows bound later.
     */
    public void setFullHeight(boolean fullHeight) {
        this.fullHeight = fullHeight;
        notifyDataSetChanged();
    }

    /*
     * 为标签池填充数据
     * */
    public void fillTags(FlowLayout layout, CarPlayModel.ListData listData) {
        // Holders are recycled, so the tag views from the row's previous binding are removed
        // first. Otherwise tags would pile up across rows.
        layout.removeAllViews();
        // The spacing and line limit are set on every call, so the settings do not depend on which
        // row first used this layout.
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);
        layout.setMaxLine(1);

        // tags must not be null, because size() is called on it without a check.
        int tagCount = listData.tags.size();

        if (tagCount > 0) {
            layout.setVisibility(View.VISIBLE);

            for (int i = 0; i < tagCount; i++) {
                // Inflated without a parent, so the tag gets its layout params when addView
                // attaches it to the FlowLayout.
                View linearLayout = LayoutInflater.from(context).inflate(R.layout.common_tag, null, false);
                TextView textView = linearLayout.findViewById(R.id.contentTagTv);

                String s = listData.tags.get(i).title;
                int id = listData.tags.get(i).id;

                // setTextSize(float) takes scaled pixels, so this is 10sp.
                textView.setTextSize(10);
                textView.setText(s);
                textView.setBackgroundResource(R.drawable.shape_bg14);
                textView.setTextColor(context.getResources().getColor(R.color.text_more));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                layout.addView(linearLayout);
            }
        } else {
            // GONE rather than INVISIBLE, so a row with no tags takes no space for the tag strip.
            layout.setVisibility(View.GONE);
        }
    }

    /*
     * 车生活-自驾游-招募信息（Tag）
     */
    private void bindEmployTags(SelfDriveViewHolder viewHolder, CarPlayModel.ListData listData) {
        // bindSelfDrive clears employListLayout before calling this method, so the count below
        // starts from an empty container.
        int recruitCount = listData.recruit.size();

        for (int i = 0; i < recruitCount; i++) {
            // Entries whose job is null or empty are skipped. The label is the job, a space, then
            // num; for example, a job "X" with num 3 gives "X 3".
            if (listData.recruit.get(i).job != null && !TextUtils.isEmpty(listData.recruit.get(i).job)) {
                View linearLayout = LayoutInflater.from(context).inflate(R.layout.employ_tag, null, false);
                TextView textView = linearLayout.findViewById(R.id.employNameTv);
                String text = listData.recruit.get(i).job + " " + listData.recruit.get(i).num;
                textView.setText(text);
                viewHolder.employListLayout.addView(linearLayout);
            }
        }

        // Visibility depends on how many labels were actually added, not on recruit.size(). A list
        // whose jobs are all empty still hides the section.
        if (viewHolder.employListLayout.getChildCount() > 0) {
            viewHolder.employLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.employLayout.setVisibility(View.GONE);
        }
    }

    /*
     * 车生活-试驾活动列表-ViewHolder
     */
    private class TestDriveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Child views of the test-drive layout, looked up once per inflated row and reused on
         * every bind.
         */
        RelativeLayout brandLayout;
        OvalImageView avatarView;
        CircleImageView brandAvatar;
        TextView brandNameView;
        TextView titleView;
        FlowLayout tagLayout;
        TextView timeView;
        TextView destinationView;
        TextView typeView;
        ImageView arrowView;

        public TestDriveViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatarIv);
            brandLayout = itemView.findViewById(R.id.brandRl);
            brandAvatar = itemView.findViewById(R.id.brandSdv);
            brandNameView = itemView.findViewById(R.id.brandTv);
            titleView = itemView.findViewById(R.id.titleTv);
            tagLayout = itemView.findViewById(R.id.tagLl);
            destinationView = itemView.findViewById(R.id.destinationTv);
            timeView = itemView.findViewById(R.id.timeTv);
            typeView = itemView.findViewById(R.id.typeTv);
            arrowView = itemView.findViewById(R.id.allLL);
        }
    }

    /*
     * 车生活-试驾活动列表适配器
     */
    private void bindTestDrive(TestDriveViewHolder viewHolder, CarPlayModel.ListData listData, int position) {

        // New RelativeLayout params are set on each bind, so a recycled row picks up the current
        // fullHeight value: MATCH_PARENT height when true, WRAP_CONTENT when false.
        if (fullHeight) {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        // Dims the arrow to 30% opacity on every bind.
        viewHolder.arrowView.setAlpha(0.3f);

        //资源图片
        Glide.with(context)
                .load(ImageUrlUtil.getImageUrl(listData.cover, 690, 460))
                .into(viewHolder.avatarView);

        // The brand block is shown only when both name and logo pass TextUtil.isValidText.
        // Otherwise it is hidden, so a recycled row never keeps the previous item's brand.
        if (TextUtil.isValidText(listData.brandName) && TextUtil.isValidText(listData.brandLogo)) {
            viewHolder.brandLayout.setVisibility(View.VISIBLE);
            //品牌图标
            Glide.with(context)
                    .load(ImageUrlUtil.getLogoUrl(listData.brandLogo))
                    .into(viewHolder.brandAvatar);
            //品牌名称
            viewHolder.brandNameView.setText(listData.brandName);
        } else {
            viewHolder.brandLayout.setVisibility(View.GONE);
        }
        //标题
        viewHolder.titleView.setText(listData.title);

        //目的地
        viewHolder.destinationView.setText(listData.start);
        // The time is cleared rather than skipped, so a recycled row does not show the previous
        // item's start time.
        if(TextUtil.isValidText(listData.startTime)){
            viewHolder.timeView.setText(listData.startTime);
        } else {
            viewHolder.timeView.setText("");
        }
        //标签
        fillTags(viewHolder.tagLayout, listData);

        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the index captured when this row was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    /*
     * 车生活-自驾游ViewHolder
     */
    private class SelfDriveViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views of the self-drive layout, cached once per inflated row.
         */
        TextView mileageView;
        OvalImageView avatarView;
        LinearLayout employLayout;
        LinearLayout employListLayout;
        TextView titleView;
        TextView dayView;
        FlowLayout tagLayout;
        TextView startView;
        TextView priceView;
        TextView typeView;
        ImageView arrowView;

        public SelfDriveViewHolder(View itemView) {
            super(itemView);

            mileageView = itemView.findViewById(R.id.mileageTv);
            avatarView = itemView.findViewById(R.id.avatarIv);
            employLayout = itemView.findViewById(R.id.employLl);
            employListLayout = itemView.findViewById(R.id.employListLL);
            titleView = itemView.findViewById(R.id.titleTv);
            dayView = itemView.findViewById(R.id.dayTv);
            tagLayout = itemView.findViewById(R.id.tagLl);
            startView = itemView.findViewById(R.id.startTv);
            priceView = itemView.findViewById(R.id.priceTv);
            typeView = itemView.findViewById(R.id.typeTv);
            arrowView = itemView.findViewById(R.id.allLL);
        }
    }

    /*
     * 车生活-自驾游适配器
     */
    private void bindSelfDrive(SelfDriveViewHolder viewHolder, CarPlayModel.ListData listData, int position) {

        // Same height rule as the test-drive row, reapplied on each bind.
        if (fullHeight) {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        viewHolder.arrowView.setAlpha(0.3f);

        //资源图片
        Glide.with(context)
                .load(ImageUrlUtil.getImageUrl(listData.cover, 690, 460))
                .into(viewHolder.avatarView);
        //标签
        fillTags(viewHolder.tagLayout, listData);
        //里程数
        if (TextUtil.isValidText(listData.distance)) {
            // For example, a distance of "120km" is shown as "约120km". Visibility is set in both
            // branches because holders are reused.
            viewHolder.mileageView.setVisibility(View.VISIBLE);
            String mileage = "约" + listData.distance;
            viewHolder.mileageView.setText(mileage);
        } else {
            viewHolder.mileageView.setVisibility(View.GONE);
        }

        //标题
        viewHolder.titleView.setText(listData.title);
        //时间
        viewHolder.dayView.setText(listData.duration);

        //招募信息
        if (listData.recruit.size() > 0) {
            // Cleared here because the container keeps its child views across recycling.
            viewHolder.employListLayout.removeAllViews();
            bindEmployTags(viewHolder, listData);
        } else {
            // With no recruit entries, the whole recruiting section is hidden without calling
            // bindEmployTags.
            viewHolder.employLayout.setVisibility(View.GONE);
        }
        //活动地址
        viewHolder.startView.setText(listData.start);
        //价格
        double budget = Double.parseDouble(listData.budget);
        // budget must parse as a number. A value that parses to 0, such as "0" or "0.00", shows
        // 免费. Any other value shows the original string followed by 起/人, so "299" becomes "299起/人"
        // and "299.0" stays as it was written.
        if (budget == 0) {
            viewHolder.priceView.setText("免费");
        } else {
            String price = listData.budget + "起/人";
            viewHolder.priceView.setText(price);
        }
        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the index captured when this row was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    /*
     * 车生活-路书列表-ViewHolder
     */
    private class RoadBookViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views of the road-book layout, cached once per inflated row.
         */
        OvalImageView avatarView;
        TextView titleView;
        FlowLayout tagLayout;
        TextView mileageView;
        TextView plusView;
        TextView yearView;
        TextView monthView;
        TextView dayView;
        TextView priceView;
        TextView destinationView;
        LinearLayout titleLayout;
        TextView typeView;
        ImageView arrowView;

        public RoadBookViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatarIv);
            titleView = itemView.findViewById(R.id.titleTv);
            tagLayout = itemView.findViewById(R.id.tagLl);
            mileageView = itemView.findViewById(R.id.mileageTv);
            plusView = itemView.findViewById(R.id.plusTv);
            yearView = itemView.findViewById(R.id.yearTv);
            monthView = itemView.findViewById(R.id.monthTv);
            dayView = itemView.findViewById(R.id.dayTv);
            priceView = itemView.findViewById(R.id.priceTv);
            destinationView = itemView.findViewById(R.id.destinationTv);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            typeView = itemView.findViewById(R.id.typeTv);
            arrowView = itemView.findViewById(R.id.allLL);
        }
    }

    /*
     * 车生活-路书列表适配器
     */
    private void bindRoadBook(RoadBookViewHolder viewHolder, CarPlayModel.ListData listData, int position) {

        // Same height rule as the other rows, reapplied on each bind.
        if (fullHeight) {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        viewHolder.arrowView.setAlpha(0.3f);

        //资源图片
        Glide.with(context)
                .load(ImageUrlUtil.getImageUrl(listData.cover, 690, 460))
                .into(viewHolder.avatarView);
        //月
        viewHolder.monthView.setText(listData.startMonth);
        //目的地
        viewHolder.destinationView.setText(listData.endAdds);
        //标题
        viewHolder.titleView.setText(listData.title);
        //天数
        viewHolder.dayView.setText(listData.days + "日");
        //标签
        fillTags(viewHolder.tagLayout, listData);
        //里程数
        if (TextUtil.isValidText(listData.distance)) {
            // A valid distance is shown with the 约 prefix, as in the self-drive row.
            viewHolder.mileageView.setVisibility(View.VISIBLE);
            String mileage = "约" + listData.distance;
            viewHolder.mileageView.setText(mileage);
        } else {
            // Unlike the self-drive row, an invalid distance keeps the view with placeholder text
            // instead of hiding it.
            viewHolder.mileageView.setText("全程--");
        }
        //招募人数
        viewHolder.plusView.setVisibility(View.VISIBLE);
        if (TextUtil.isValidText(listData.crowd)) {
            viewHolder.plusView.setText(listData.crowd);
        } else {
            viewHolder.plusView.setText("——");
        }
        //价格
        if (listData.budget != null) {
            // Budget is optional here: when null, the price text is cleared. Otherwise the
            // same free or per-person rule as the self-drive row applies.
            double budget = Double.parseDouble(listData.budget);
            if (budget == 0) {
                viewHolder.priceView.setText("免费");
            } else {
                String price = listData.budget + "起/人";
                viewHolder.priceView.setText(price);
            }
        } else {
            viewHolder.priceView.setText("");
        }

        // The title band is drawn at 90% opacity so the cover image shows faintly behind it.
        viewHolder.titleLayout.setAlpha(0.9f);

        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /*
     * 车生活-优惠券一 ViewHolder
     */
    private class CouponViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the same view ids as the road-book holder, so layout_coupon is expected to
         * contain those ids.
         */
        OvalImageView avatarView;
        TextView titleView;
        FlowLayout tagLayout;
        TextView mileageView;
        TextView plusView;
        TextView yearView;
        TextView monthView;
        TextView dayView;
        TextView priceView;
        TextView destinationView;
        LinearLayout titleLayout;
        TextView typeView;
        ImageView arrowView;

        public CouponViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatarIv);
            titleView = itemView.findViewById(R.id.titleTv);
            tagLayout = itemView.findViewById(R.id.tagLl);
            mileageView = itemView.findViewById(R.id.mileageTv);
            plusView = itemView.findViewById(R.id.plusTv);
            yearView = itemView.findViewById(R.id.yearTv);
            monthView = itemView.findViewById(R.id.monthTv);
            dayView = itemView.findViewById(R.id.dayTv);
            priceView = itemView.findViewById(R.id.priceTv);
            destinationView = itemView.findViewById(R.id.destinationTv);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            typeView = itemView.findViewById(R.id.typeTv);
            arrowView = itemView.findViewById(R.id.allLL);
        }
    }

    /*
     * 车生活-优惠券一
     */
    private void bindCoupon(CouponViewHolder viewHolder, CarPlayModel.ListData listData, int position) {
    }


    /*
     * 车生活-Banner栏
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Banner view from layout_head, configured only by bindBanner.
         */
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.bannerView);
        }
    }

    /*
     * 车生活-Banner栏适配器
     */
    private void bindBanner(BannerViewHolder viewHolder) {

        // With no ads, the method returns before touching the banner, which stays as it was
        // inflated.
        if (advList == null || advList.size() == 0) {
            return;
        }
        // Holds one 540x270 image URL per ad, in advList order, so banner positions line up with
        // ad indexes.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < advList.size(); i++) {
            arrayList.add(ImageUrlUtil.getImageUrl(advList.get(i).image, 540, 270));
        }
        // The images, loader and click handler must all be set before start() is called.
        viewHolder.banner.setImages(arrayList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerClickListener(new BannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //0的时候没数据
                        if (advList.get(position - 1).type == 2 && !TextUtils.isEmpty(advList.get(position - 1).url)) {

                            // Only ads with type 2 and a non-empty url open
                            // HeaderBannerWebActivity. The url goes under the key "id" and the
                            // title under "id2". For example, tapping banner position 1 reads
                            // advList entry 0.
                            Map<String, Serializable> map = new HashMap<>();
                            map.put("id", advList.get(position - 1).url);
                            map.put("id2", advList.get(position - 1).title);
                            ToastUtil.startActivity(context, map, HeaderBannerWebActivity.class);
                        }
                    }
                }).start();

    }

    /*
     * 列表点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        public void onItemClick(int postion);
    }

}
