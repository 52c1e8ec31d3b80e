/*
 * Binds each TripBookRecordModel.Data row of a multitype list. It shows the record's poi address,
 * and a tap on the navigation icon opens LocationPreviewActivity with the coordinates. It also
 * fills a nested ListView with the record's threads through an anonymous CommonListAdapter whose
 * rows open EssayDetailActivity. onCreateViewHolder stores the parent's context in mContext, which
 * the click listeners and loadPicture later read, so binding relies on a holder having been
 * created first.
 */
package com.melvitra.kcwc.tripbook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.mvp.model.TripBookRecordModel;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.home.NineGridlayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a trip book record: its address, a navigation button and the list of threads posted there.
 */
public class TripBookRecordProvider  extends ItemViewBinder<TripBookRecordModel.Data, ViewHolder>{

    /**
     * Replaced on every onCreateViewHolder call with the RecyclerView parent's context; used for
     * starting activities and by Picasso.
     */
    private Context mContext;

    private ItemEventListener mOnItemClickListener;

    private ViewGroup mParent;



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        mContext = parent.getContext();
        mParent = parent;
        return ViewHolder.get(parent.getContext(), null, parent, R.layout.trip_book_record_item, -1); // no adapter position before binding
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TripBookRecordModel.Data data) {

        // Draw the dash image with a software layer
        ImageView dashIV = holder.findView(R.id.dashIv);
        dashIV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        holder.setText2(R.id.addressTv,data.poi);

        ImageView navigationIV = holder.findView(R.id.navigationIv);

        navigationIV.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The target activity receives lat and lng from the record, an empty string under
                // data, and the poi text under data2, all passed through ToastUtil.startActivity
                // with the class to open.
                Map<String, Serializable> map = new HashMap<>();
                map.put("lat",data.lat);
                map.put("lng", data.lng);
                map.put("data", "");
                map.put("data2",data.poi);
                ToastUtil.startActivity(mContext, map, LocationPreviewActivity.class);
            }
        });


        ListView bodyList = holder.findView(R.id.bodyList);
        // The position is used directly as an index into data.threadList. This works because no
        // header is added to bodyList here, so list rows and adapter items line up one to one.
        bodyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EssayDetailActivity.start(mContext, data.threadList.get(position).id);
            }
        });
        // A new adapter is built on every bind over the record's own threadList, so recycled
        // holders never keep a previous record's threads; the inner data parameter shadows the
        // outer record.
        CommonListAdapter<TripBookRecordModel.Data.ThreadList> adapter
                = new CommonListAdapter<TripBookRecordModel.Data.ThreadList>(mContext,data.threadList,R.layout.body_item) {
            @Override
            public void convert(final ViewHolder2 holder, final TripBookRecordModel.Data.ThreadList data) {

                TextView titleTV = (TextView) holder.findView(R.id.titleTv);
                titleTV.setText(data.title);

                RelativeLayout picVideoRl = (RelativeLayout) holder.findView(R.id.picVideoRl);
                ImageView coverSingleIV = (ImageView) holder.findView(R.id.coverSingleIv);
                ImageView videoIV = (ImageView) holder.findView(R.id.videoIv);
                NineGridlayout gridView = (NineGridlayout) holder.findView(R.id.gridView);

                String mode = data.model;
                // The covers are copied into a fresh ArrayList because setImagesData takes an
                // ArrayList, whatever type data.cover has.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.addAll(data.cover);
                // In "words" mode, exactly one cover shows as a single large image; zero or
                // several, for example 3, go to the nine-grid, which receives all 3. The video
                // badge is hidden in both cases.
                if (mode.equals("words")){
                    videoIV.setVisibility(View.GONE);
                    if (imageList.size() == 1){
                        gridView.setVisibility(View.GONE);
                        coverSingleIV.setVisibility(View.VISIBLE);
                        loadPicture(coverSingleIV,imageList.get(0));
                    }else {
                        gridView.setVisibility(View.VISIBLE);
                        coverSingleIV.setVisibility(View.GONE);
                        gridView.setImagesData(imageList);
                    }

                }else if (mode.equals("show")){
                    gridView.setVisibility(View.GONE);
                    coverSingleIV.setVisibility(View.VISIBLE);
                    videoIV.setVisibility(View.VISIBLE);
                    loadPicture(coverSingleIV,imageList.get(0));
                }

                holder.setText3(R.id.detailTimeTv,data.createTime);
                // The counts are concatenated with an empty string to turn the numbers into text,
                // for example viewCount 42 becomes "42".
                holder.setText3(R.id.numTv,""+data.viewCount);
                holder.setText3(R.id.zanTv,""+data.diggCount);
                holder.setText3(R.id.commentTv,""+data.replyCount);
            }
        };

        bodyList.setAdapter(adapter);



        // Runs after setAdapter so the helper can measure the rows the adapter just supplied.
        ViewUtil.setListViewHeightBasedOnChildren2(bodyList);

    }

    /**
     * The raw cover URL goes through ImageUrlUtil.formatUrl before loading. Picasso shows
     * cover_default while loading and on failure, then resizes the image to 660 by 380 and
     * center-crops it into the view; mContext must already be set.
     */
    public void loadPicture(ImageView imageView, String url) {
        String format = ImageUrlUtil.formatUrl(url);

        Log.e("TAG", format);
        Picasso.with(mContext).load(format).placeholder(R.drawable.cover_default)
                .error(R.drawable.cover_default).resize(660,380).centerCrop().into(imageView);
    }


    public void setOnItemClickListener(ItemEventListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
