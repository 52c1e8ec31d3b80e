/*
 * Renders one activity entry as a card: author avatar, first image, title, date range, enrollment
 * count, social counters and an enroll button whose state depends on the end date. It inflates its
 * layout through data binding once, in the constructor. bindData then refills every field each
 * time the adapter reuses the view. Clicks either open pages directly (user page, image viewer,
 * web pages built from the source id) or, for the like and share style controls, go through
 * onClick to the adapter's event callback with the stored position. Mode 1 hides the bottom bar.
 */
package com.melvitra.kcwc.me.huodong;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.AaHuodongItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HuoDongPlayView extends FrameLayout
        implements View.OnClickListener,
        BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {

    private AaHuodongItemBinding binding;
    private BaseRVAdapter.EventCallback eventCallback;

    /**
     * Saved on each bind so onClick can report which adapter row was tapped.
     */
    private int position;
    private int mode=1;


    public HuoDongPlayView(Context context,int mode) {
        super(context);
        // Mode is stored before inflating so it is set before any bind; it is only read in
        // bindData.
        this.mode = mode;
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.aa_huodong_item, this, true);
    }

    public void bindData(ComprehensiveModel data, int position, Object... payload) {

        // Items without a feed return before anything is set, so a reused view keeps the previous
        // row's content.
        HomeListItem item = data.feed;
        if (item == null) {
            return;
        }
        this.position = position;
        binding.setHomeListItem(item);

        if(mode==1){
            binding.bottomLayout.setVisibility(View.GONE);
        }else{
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        if (item.user_info != null) {
            binding.avatarBadge.setAvatarUrl(item.user_info.avatar);
        }

        binding.badgeIcon.setOnClickListener(this);
        binding.avatarBadge.setOnClickListener(v -> onPortraitClick(item, v));
        binding.tagText.setOnClickListener(v -> onNicknameClick(item, v));

        List<HomeListItem.ImageModel> sizeImages = item.getImages();
        // Only the first image is shown. With no images the previous bound image stays, while
        // tapping still previews the full list, starting at index 0.
        if (sizeImages != null && !sizeImages.isEmpty()) {
            binding.pictureView.setImageURI(ImageUrlUtil.buildImageUrl(sizeImages.get(0).getImg()));
        }
        binding.pictureView.setOnClickListener(v -> onImagesClick(sizeImages, v));

        //活动内容
        HomeListItem.SourceInfo sourceInfo = item.getSourceInfo();

        if (sourceInfo!=null)
        {
            binding.commentCountText.setText(sourceInfo.title);
        }

        if (sourceInfo!=null)
        {
            // The date range keeps the first ten characters of each timestamp with dashes turned
            // into dots. A value in the form yyyy-MM-dd followed by a time becomes yyyy.MM.dd, and
            // a missing start or end leaves that side blank around the "-".
            StringBuilder  sb = new StringBuilder();
            if(sourceInfo.start_time!=null&&!sourceInfo.start_time.isEmpty())
            {
                sb.append(sourceInfo.start_time.substring(0,10).replace("-","."));
            }
            sb.append("-");
            if(sourceInfo.end_time!=null&&!sourceInfo.end_time.isEmpty())
            {
                sb.append(sourceInfo.end_time.substring(0,10).replace("-","."));
            }
            binding.likeCountText.setText(sb.toString());
        }

        // End time is converted to dotted form to match parseTimeMillis, whose pattern has no time
        // part. The trailing time is not used, so the result is midnight at the start of the end
        // date in the default time zone. The button therefore switches to the ended state from
        // that midnight on. A parse failure returns 0, which always counts as ended.
        if (sourceInfo!= null&&sourceInfo.end_time!=null&&System.currentTimeMillis()<parseTimeMillis(sourceInfo.end_time.replace("-","."))) {
            binding.fansText.setBackgroundResource(R.drawable.aa_huodong_enter_shape_selector);
            binding.fansText.setText("报名");
            binding.fansText.setFocusable(true);
            binding.fansText.setClickable(true);
            // Enrollment and the card's own click open the same web page, with the source id
            // appended to one base address.
            binding.fansText.setOnClickListener(v -> openEnrollPage("https://m.app.example/#/funly/show/", item, v));
        } else {
            binding.fansText.setBackgroundResource(R.drawable.aa_huodong_enter_prohibit_shape);
            binding.fansText.setText("已结束");
            binding.fansText.setFocusable(false);
            binding.fansText.setClickable(false);
        }

        if(sourceInfo!=null)
        {
            binding.dateText.setText(sourceInfo.apply_num+"人报名");
        }


        // Each counter shows its number only when positive; zero or negative values fall back to
        // the label text.
        binding.contentView.setText(item.forward_count > 0 ? item.forward_count + "" : "转发");
        binding.nameView.setText(item.comment_count > 0 ? item.comment_count + "" : "评论");
        binding.timeView.setText(item.digg_count > 0 ? item.digg_count + "" : "喜欢");
        if (item.is_praise == 0) {
            Drawable likeselected = getResources().getDrawable(R.drawable.icon_recommend_like_item);
            // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing for a drawable without bounds.
            likeselected.setBounds(0, 0, likeselected.getMinimumWidth(), likeselected.getMinimumHeight());
            binding.timeView.setCompoundDrawables(likeselected, null, null, null);
        }else{
            Drawable likeselected = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            likeselected.setBounds(0, 0, likeselected.getMinimumWidth(), likeselected.getMinimumHeight());
            binding.timeView.setCompoundDrawables(likeselected, null, null, null);
        }
        binding.timeView.setOnClickListener(this);
        binding.contentView.setOnClickListener(this);

        setOnClickListener(v -> openDetailPage("https://m.app.example/#/funly/show/", item, v));

    }

    private void onPortraitClick(HomeListItem item, View v) {
        AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListPortraitClick");
        UserPageActivity.start(getContext(), item.user_id);
    }

    private void onNicknameClick(HomeListItem item, View v) {
        AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListNicknameClick");
        UserPageActivity.start(getContext(), item.user_id);

    }

    private void onImagesClick(List<HomeListItem.ImageModel> images, View v) {
        previewImages(images, 0);
    }

    private void openEnrollPage(String baseUrl, HomeListItem item, View v) {
        CommonWebActivity.startWebPage(getContext(), null, baseUrl+item.getSourceId());
    }

    private void openDetailPage(String baseUrl, HomeListItem item, View v) {
        CommonWebActivity.startWebPage(getContext(), null, baseUrl+item.getSourceId());
    }

    public  long parseTimeMillis(String dateTime) {
        // Stays 0 if parsing fails, which callers see as a time long past.
        long times = 0;
        try {
            SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            Log.i("11", "---> 转换后的时间戳：" + simpleDateFormat.parse(dateTime).getTime());
            times =  simpleDateFormat.parse(dateTime).getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    private void previewImages(List<HomeListItem.ImageModel> images, int index) {
        if (images == null) {
            return;
        }

        // Collects the url field of every image in order. The viewer opens at the given index,
        // which bindData always passes as 0.
        ArrayList<String> imageList = new ArrayList<>(images.size());
        for (HomeListItem.ImageModel image : images) {
            imageList.add(image.url);
        }
        PhotoViewerActivity.startViewerAt(getContext(), imageList, index);

    }

    @Override
    public void onClick(View v) {
        // Only the three listed ids reach the callback, each with the stored row position; any
        // other id that routes here, such as the badge icon's if it differs, is ignored.
        switch (v.getId()) {

            case R.id.homecom_liketv:
            case R.id.homecom_shareNumTv:

            case R.id.com_moreIv:
                eventCallback.onEvent(v.getId(), position);
                break;
            default:


        }
    }

    @Override
    public void bind(Object dta, int position, Object[] payload) {
        // The cast relies on the adapter creating this view only for ComprehensiveModel rows.
        bindData((ComprehensiveModel) dta, position, payload);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

}
