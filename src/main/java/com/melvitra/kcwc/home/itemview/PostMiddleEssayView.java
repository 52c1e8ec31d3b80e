/*
 * Hosts one picture-layout child inside a frame for a home-list item, and picks that child anew on
 * every bind. bindDynamic stores the item and takes its source images, or the item's own images
 * when there are none. It asks MiddlePicViewFactory for a child view and attaches it through
 * refresh. It then binds the images to that child and, if the child is Interceptable, gives it an
 * interceptor that opens the source detail. The item field is shared with openDetail, so the
 * interceptor always acts on the item bound last.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.Interceptable;
import com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.Interceptor;
import com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.MiddlePicViewFactory;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ListUtils;

import java.util.List;

/**
 * 首页中转帖文
 */
public class PostMiddleEssayView extends FrameLayout implements DynamicItemView {

    /**
     * Entry point from the list: data must be an IDynamic wrapping a HomeListItem, or the cast in
     * bindDynamic's signature fails with ClassCastException.
     */
    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindDynamic((IDynamic) data, position, payloads);
    }

    public PostMiddleEssayView(Context context) {
        super(context);
        init();
    }

    public PostMiddleEssayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleEssayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int getLevel() {
        return 2;
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * Replaced on every bind. It may be null, in which case refresh leaves the frame empty and no
     * images are bound.
     */
    private DynamicItemView<List<? extends IImageModel>> contentView;

    HomeListItem              item;

    @BindDimen(R.dimen.dp15)
    int                       margins;

    private Interceptor       interceptor = new Interceptor() {
                                              @Override
                                              public boolean intercept() {
                                                  openDetail();
                                                  return true;
                                              }
                                          };

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int pos, Object... payloads) {

        item = dynamic.getDynamic();

        // Source images win even when the item has its own, so one source image and three own
        // images shows the one. When both lists are empty, the source list goes to the factory as
        // it is.
        List<HomeListItem.ImageModel> images = item.getSourceImages();

        // 无源图片时使用自身图片
        if (ListUtils.isListEmpty(images) && !ListUtils.isListEmpty(item.getImages())) {
            images = item.getImages();
        }

        contentView = MiddlePicViewFactory.create(getContext(), images);


        // refresh runs before bind, so the new child is already attached with its layout params
        // when it receives the images. refresh also drops the child left by the previous bind.
        refresh();

        if (null != contentView) {
            contentView.bind(images, pos, payloads);
        }

        if (contentView instanceof Interceptable) {
            ((Interceptable) contentView).setInterceptor(interceptor);
        }

    }

    // 打开详情
    private void openDetail() {
        // item is null until the first bindDynamic, so the interceptor must not fire before a
        // bind.
        ItemActionHelper.openSourceDetail(getContext(), item);
    }

    @Override
    public void refresh() {

        removeAllViews();

        if (contentView instanceof View) {

            LayoutParams params = null;
            // A child that supplies its own frame params keeps them untouched. Only a null result
            // falls through to the default below.
            if (contentView instanceof LayoutParamsProvider) {
                params = ((LayoutParamsProvider) contentView).getFrameLayoutParams();
            }
            if (null == params) {

                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                int leftrightPadding = 0;
                // With margins = 45 px, a child whose level is 2 gets left/top/right/bottom
                // margins of 45/45/45/0, and any other level gets 0/45/0/0.
                if (contentView.getLevel() == 2) {
                    leftrightPadding = margins;
                }
                params.setMargins(leftrightPadding, margins, leftrightPadding, 0);

            }

            ((View) contentView).setLayoutParams(params);
            addView((View) contentView);
        }
    }
}
