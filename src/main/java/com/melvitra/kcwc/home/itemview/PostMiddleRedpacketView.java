/*
 * Renders a red-packet post card. bindItem loads the post's first image, or its source cover when
 * there are no images, into a drawee view. It also makes a tap open UnopenCashredpackActivity with
 * the source id. onMeasure halves the offered width and sizes the picture as a square whose margin
 * and side follow a height computed from that width and the 1.3333 ratio set in initView.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.redpack.user.UnopenCashredpackActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

public class PostMiddleRedpacketView extends AutoHeightByWidthLayout implements  DynamicItemView {

    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;

    public PostMiddleRedpacketView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleRedpacketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleRedpacketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1080 px spec and no padding, width is 540 and height is (int)(540 × 1.3333) = 719.
        int width = MeasureSpec.getSize(widthMeasureSpec)/2;
        int height = (int) ((width - getPaddingLeft() - getPaddingRight()) * getRatio()) + getPaddingTop() +
                getPaddingBottom();

        int mode = MeasureSpec.getMode(widthMeasureSpec);

        // 按高度比例调整图片尺寸
        if (ivPic != null) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) ivPic.getLayoutParams();
            // With height 719 the top margin is (int)135.8 = 135 and the side is (int)159.8 = 159;
            // the square's height then copies that width.
            flp.topMargin = (int) (height*0.1889f);
            flp.width = (int) (height*0.2222f);
            flp.height = flp.width;
        }

        // Only the halved width goes to the parent; the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
    }

    private void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // This ratio drives the height used above for the picture margin and size.
        setRatio(1.3333f);
        setBackgroundResource(R.drawable.img_hongbdps);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_redpacket, this);
        ButterKnife.bind(this);
    }


    @Override
    public void bind(Object dynamic, int seatNo, Object... payloads) {
        bindItem((IDynamic) dynamic, seatNo, payloads);
    }

    public void bindItem(final IDynamic<HomeListItem> homeListItem, int seatNo, Object... payloads) {

        // A null or empty image list falls back to the source cover; otherwise only the first
        // image is shown.
        if (!ListUtils.isListEmpty(homeListItem.getDynamic().getImages())) {
            HomeListItem.ImageModel imageModel = homeListItem.getDynamic().getImages().get(0);
            // Relative image paths are made absolute before parsing into a Uri for the drawee
            // view.
            ivPic.setImageURI(Uri.parse(ImageUrlUtil.toFullUrl(imageModel.url)));
        } else {
            ivPic.setImageURI(Uri.parse(ImageUrlUtil.toFullUrl(homeListItem.getDynamic().getSourceCover())));
        }

        // The listener captures the final item from this bind and replaces any earlier one, so a
        // recycled card opens its latest red packet.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), UnopenCashredpackActivity.class);
                // The source id goes into the intent as an int extra under the key "id".
                intent.putExtra("id", homeListItem.getDynamic().getSourceIdInt());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {

    }

}
