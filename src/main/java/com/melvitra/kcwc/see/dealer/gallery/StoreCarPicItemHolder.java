/*
 * Holds one full-screen photo page for the viewer's pager, which calls create, then bind, then
 * uses itemView. bind loads the large image with Glide, fills the text fields and the uploader's
 * avatar, and sizes the photo to the screen width. After the next layout pass it either restores
 * the inflated constraints or pins the poster info to the bottom. Tapping the info area opens the
 * uploader's user page.
 */
package com.melvitra.kcwc.see.dealer.gallery;

import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintSet;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.GalleryBigPicItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class StoreCarPicItemHolder extends RecyclerView.ViewHolder {
    private static final int layoutId = R.layout.activity_gallery_big_pic_fragment_item;
    /**
     * Set by bind and read by the click listener, so it is null until the first bind.
     */
    Image image;
    public static StoreCarPicItemHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new StoreCarPicItemHolder(view);
    }

    GalleryBigPicItemBinding binding;
    /**
     * Snapshot of the constraints as inflated, taken in the constructor before any change, so that
     * adjustInfoLayout can return to them.
     */
    private final ConstraintSet defaultConstraints = new ConstraintSet();

    public StoreCarPicItemHolder(final View root) {
        super(root);
        binding = DataBindingUtil.bind(root);
        defaultConstraints.clone(binding.itemLayout);
        binding.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No page opens before a bind or when createBy is 0 or negative.
                if(image == null) return;
                if(image.createBy <=0) return;
                UserPageActivity.start(root.getContext(),image.createBy);

            }
        });
    }


    public void bind(Image image){
        this.image = image;
        com.bumptech.glide.Glide.with(itemView.getContext()).load(ImageUrlUtil.getLargeUrl( image.url)).into(binding.photo);
        ViewUtil.setTextShow(binding.carName, image.org_car_name );   //车款名称
        ViewUtil.setTextShow(binding.description, image.org_name);  //描述
        ViewUtil.setTextShow(binding.posterName, image.nickname, "  " + "拍摄于", image.createTime); //拍摄者信息
        ViewUtil.setTextShow(binding.address,  image.address);  //地址信息

        binding.userHeadIcon.render(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(image.avatar).setUserId(image.createBy));  //用户图像

        // Sets the photo size before layout, so the measured height of the bottom area reflects
        // it.
        adjustImageHeight(image);

        // View heights are only known after layout. The listener removes itself on its first call,
        // so each bind adjusts the layout once.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustInfoLayout();
                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void adjustImageHeight(Image image) {
        //需要根据屏幕尺寸设置高度
        DisplayMetrics screenMetrics = itemView.getContext().getResources().getDisplayMetrics();
        // Width is always the full screen width. The height comes from getScaledHeight, given the
        // screen width, the image URL and the screen height.
        int height =ToastUtil.getScaledHeight(screenMetrics.widthPixels,image.url,0,screenMetrics.heightPixels);
        binding.photo.getLayoutParams().width = screenMetrics.widthPixels;
        binding.photo.getLayoutParams().height = height;

    }

    private void adjustInfoLayout() {

        // 83dp in pixels, e.g. density 3.0 gives 249px. If the bottom area is taller than that,
        // the original layout constraints are restored.
        if(binding.picBottom.getHeight() > 83 * itemView.getContext().getResources().getDisplayMetrics().density) {
            defaultConstraints.applyTo(binding.itemLayout);
            return;
        }
        // Animates the constraint change applied below instead of jumping to it.
        TransitionManager.beginDelayedTransition(binding.itemLayout

        );
        // Cloning the current set keeps every other constraint. Only poster_info loses its top
        // link and is pinned to the bottom, left and right of item_root with zero margin.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.itemLayout);   //拿到当前约束集合
        constraintSet.clear(R.id.poster_info, ConstraintSet.TOP);    //清除
        constraintSet.connect(R.id.poster_info, ConstraintSet.BOTTOM, R.id.item_root, ConstraintSet.BOTTOM,0);   //设置依赖
        constraintSet.connect(R.id.poster_info, ConstraintSet.RIGHT, R.id.item_root, ConstraintSet.RIGHT,0);   //设置依赖
        constraintSet.connect(R.id.poster_info, ConstraintSet.LEFT, R.id.item_root, ConstraintSet.LEFT,0);   //设置依赖
        constraintSet.applyTo(binding.itemLayout);      //应用
    }
}
