/*
 * Shows a full-screen, swipeable gallery of car series pictures passed in through launch, with a
 * position counter and an info panel for the picture on screen. onCreate reads the list, the start
 * position and the gallery type from the intent. It then sets up a pager whose adapter loads each
 * picture with Glide, and a page listener keeps index, the counter and the panel in step.
 * showPicInfo and openPicTarget both compare type with CarSeriesGalleryActivity.tabTypes to choose
 * which panel to fill and where a tap on it leads. Taps on back, the avatar and the brief area go
 * through onViewClicked and act on pics.get(index).
 */
package com.melvitra.kcwc.cardiscovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class CarSeriesPicViewerActivity extends BaseActivity {
    /**
     * Intent extra key for the picture list; launch writes it and onCreate reads it, so both must
     * use this same constant.
     */
    private static final String IMGS_KEY = "key_imgs";
    @BindView(R.id.phtonbig_page_vp) ViewPager phtonbigPageVp;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_avatar) SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_cover) SimpleDraweeView ivCover;
    @BindView(R.id.iv_vip) ImageView ivVip;
    @BindView(R.id.tv_brief) TextView tvBrief;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.layout_brief) RelativeLayout layoutBrief;
    @BindView(R.id.layout_event) RelativeLayout layoutEvent;
    @BindView(R.id.layout_store_car_user) RelativeLayout layoutStoreCarUser;



    private ArrayList<CarSeriesPic> pics;

    /**
     * Position of the visible picture. It starts from the intent's "index" extra and is updated on
     * every page selection, so taps always act on the picture on screen.
     */
    private int index;
    /**
     * Gallery type compared with the entries of CarSeriesGalleryActivity.tabTypes to pick the
     * panel layout and the tap target; a value matching none leaves the panel as it is.
     */
    private String type;

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionImg, TextView title) {
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_big_pic);
        // Binding must come after setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);


        Intent intent = getIntent();

        // The list arrives as a Serializable extra, so CarSeriesPic must be serializable; the cast
        // is unchecked.
        pics = (ArrayList<CarSeriesPic>) intent.getSerializableExtra(IMGS_KEY);
        index = intent.getIntExtra("index", 0);
        type = intent.getStringExtra("type");

        // A counter such as "1/1" tells nothing, so it is hidden for a single picture as well as
        // for none.
        if (ListUtils.isListEmpty(pics)||pics.size()==1) {
            tvCount.setVisibility(View.GONE);
        }
        if (pics.size() != 0) {
            phtonbigPageVp.setAdapter(new PhotoPagerAdapter());
            // Starts at the first page; the block below overwrites this text when a later start
            // index was passed.
            tvCount.setText("1/" + pics.size());
            phtonbigPageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    index = position;
                    tvCount.setText((position + 1) + "/" + pics.size());
                    showPicInfo(pics.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
        // Index 0 needs no jump, since the pager starts there. For index 2 of 5 pictures the
        // counter reads "3/5" and the pager moves to the third page.
        if (index != 0) {
            tvCount.setText((index + 1) + "/" + pics.size());
            phtonbigPageVp.setCurrentItem(index);
        }
        if (pics.size() != 0) {
            // The panel for the starting picture is filled here because the page listener reacts
            // only to later selections.
            showPicInfo(pics.get(index));
        }
    }
    /**
     * The first two types hide both panels and show pic.desc as the title. The third shows the
     * event panel with the picture name, the event name and a 100 by 100 cover. The fourth shows
     * the user panel with nickname, avatar and "distance | org_name", so "3km" and "X" read "3km |
     * X". The fifth type and unmatched types change nothing.
     */
    private void showPicInfo(CarSeriesPic pic){
        if (CarSeriesGalleryActivity.tabTypes[0].equals(type)){
            layoutStoreCarUser.setVisibility(View.GONE);
            layoutEvent.setVisibility(View.GONE);
            tvTitle.setText(pic.desc);
        }else if (CarSeriesGalleryActivity.tabTypes[1].equals(type)){
            layoutStoreCarUser.setVisibility(View.GONE);
            layoutEvent.setVisibility(View.GONE);
            tvTitle.setText(pic.desc);
        }else if (CarSeriesGalleryActivity.tabTypes[2].equals(type)){
            layoutStoreCarUser.setVisibility(View.GONE);
            layoutEvent.setVisibility(View.VISIBLE);
            tvTitle.setText(pic.name);
            tvBrief.setText(pic.event_name);
            ivCover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(pic.event_cover, 100, 100)));
        }else if (CarSeriesGalleryActivity.tabTypes[3].equals(type)){
            layoutStoreCarUser.setVisibility(View.VISIBLE);
            layoutEvent.setVisibility(View.GONE);
            tvTitle.setText(pic.name);
            tvName.setText(pic.nickname);
            tvAddress.setText(pic.distance+" | "+pic.org_name);
            ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(pic.avatar, 100, 100)));
        }else if (CarSeriesGalleryActivity.tabTypes[4].equals(type)){

        }
    }
    /**
     * Builds one zoomable page per picture on demand. instantiateItem returns the page view itself
     * as the key, so isViewFromObject compares by identity and destroyItem casts the key back to a
     * View.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View viewItem = View.inflate(mContext, R.layout.viewpager_item_photobig, null);
            PhotoView imageView = (PhotoView) viewItem.findViewById(R.id.viewpager_item_photobig);
            // Resolves the picture's src to a full URL and loads it into the PhotoView without
            // blocking the page setup.
            Glide

                    .with(mContext)

                    .load(ImageUrlUtil.getImageUrl(pics.get(position).src))

                    .into(imageView);
            container.addView(viewItem);
            return viewItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @OnClick({R.id.btn_back, R.id.iv_avatar, R.id.layout_brief})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                // Fades out to match the fade used when launch opened this screen.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.iv_avatar:
                CarFriendDetailActivity.launch(this, pics.get(index).create_by, PrivateMsgActivity.class.getSimpleName());
                break;
            case R.id.layout_brief:

                openPicTarget(pics.get(index));
                break;
        }
    }

    /**
     * For the third type, a pic.type of "showcar" opens the event's brand models and "newcar"
     * opens the new car list for the event; any other pic.type does nothing. For the fourth type
     * it opens the creator's profile, as the avatar tap does. The other types do nothing.
     */
    private void openPicTarget(CarSeriesPic pic){
        if (CarSeriesGalleryActivity.tabTypes[0].equals(type)){

        }else if (CarSeriesGalleryActivity.tabTypes[1].equals(type)){

        }else if (CarSeriesGalleryActivity.tabTypes[2].equals(type)){
            if ("showcar".equals(pic.type)){
                BrandModelsActivity.start(mContext,pic.event_id,pic.event_name,pic.event_cover,-1);
            }else if ("newcar".equals(pic.type)){
                GotoModuleUtils.openNewCarList(mContext,pic.event_id);
            }


        }else if (CarSeriesGalleryActivity.tabTypes[3].equals(type)){
            CarFriendDetailActivity.launch(this, pic.create_by , PrivateMsgActivity.class.getSimpleName());
        }else if (CarSeriesGalleryActivity.tabTypes[4].equals(type)){

        }
    }
    /**
     * Opens the viewer at the given position for the given gallery type. The context is cast to
     * Activity to apply the fade transition, so it must be one.
     */
    public static void launch(Context context, ArrayList<CarSeriesPic> list,int index,String type) {
        Intent intent = new Intent(context, CarSeriesPicViewerActivity.class);
        intent.putExtra(IMGS_KEY, list);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
