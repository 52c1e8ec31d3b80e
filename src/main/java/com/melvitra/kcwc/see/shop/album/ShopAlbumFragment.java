/*
 * A dialog shows a shop's photo albums as swipeable tabs. show32 puts the organization id into the
 * arguments, onCreate reads it back, and initViews fetches that shop's album list while a loading
 * dialog is shown. showAlbums then builds one ShopAlbumItemFragment per album into the ViewPager
 * and links the tab strip to it. The title bar gets a back button that dismisses the dialog and a
 * bold title; the extra button is hidden even though it has a click handler.
 */
package com.melvitra.kcwc.see.shop.album;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.style.StyleSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.ShopAlbumBinding;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * 店铺相册
 */

public class ShopAlbumFragment extends BaseBindingDialogFragment<ShopAlbumBinding> {
    /**
     * Backs the pager adapter; showAlbums appends one page per album and nothing here clears it.
     */
    final ArrayList<BaseFragment> fragments = new ArrayList<>();

    int orgId;

    /**
     * The id travels in the arguments Bundle under "orgId", so onCreate can read it back; the
     * dialog tag is the class's simple name.
     */
    static public void show32(FragmentManager fm, int orgId) {
        ShopAlbumFragment frg = new ShopAlbumFragment();
        Bundle args = new Bundle();
        args.putInt("orgId", orgId);
        frg.setArguments(args);
        frg.show(fm, ShopAlbumFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, orgId stays 0 and refreshOnResume keeps its inherited value.
        if (args == null) {
            return;
        }
        orgId = args.getInt("orgId");
        refreshOnResume = false;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_album;
    }

    @Override
    protected void initViews() {

        Model model = new Model(this);
        // org_id must be set before the request, because getStorePhotoLists reads it when it
        // builds the call.
        model.org_id = orgId;
        // showAlbums is the only place that closes this dialog, and both the success and the error
        // callbacks call it.
        showLoadingDialog4();
        model.getStorePhotoLists(new ResultListener<ResponseMessage<StorePhotoResult>>() {
            @Override
            public void onText(String msg) {
                // On error, showAlbums(null) only closes the loading dialog; then the message is
                // shown as a toast.
                showAlbums(null);
                ToastUtil.show(getActivity(), msg);
            }

            @Override
            public void onValue(ResponseMessage<StorePhotoResult> value) {
                showAlbums(value.data);
            }

            // Left empty; this Model reports every failure through onText instead.
            @Override
            public void onFailure(String message) {

            }
        });

        binding.titlebar.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ViewUtil.setGone(binding.titlebar.leftText);
        ViewUtil.setTextShow(binding.titlebar.titleBarText, ViewUtil.getSpannableString("店铺相册", new StyleSpan(Typeface.BOLD)));

        // Hidden first, so its icon and listener only matter if something later makes it visible.
        ViewUtil.setGone(binding.titlebar.titleFunctionBtn0);
        binding.titlebar.titleFunctionBtn0.setImageResource(R.drawable.icon_more);
        binding.titlebar.titleFunctionBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });


    }

    private void share() {
        ToastUtil.show(getActivity(), "share");
    }

    private void showAlbums(StorePhotoResult value) {
        dismissLoadingDialog4();
        // A null result, a missing list or an empty list leaves the pager without an adapter, so
        // no tabs appear.
        if (value == null || value.storePhotoList == null || value.storePhotoList.size() == 0) {
            return;
        }

        for (StorePhotoResult.StorePhotoAlbum album : value.storePhotoList) {
            // Each page gets its album id as the category to load and the album name as the tab
            // title.
            fragments.add(new ShopAlbumItemFragment()
                    .setCategoryId(album.id)
                    .setFragmentTitle(album.name));
        }


        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));


        // Bound after the adapter is set, so the strip sees the pages just built.
        binding.tabStrip.setViewPager(binding.viewPager);

    }


}
