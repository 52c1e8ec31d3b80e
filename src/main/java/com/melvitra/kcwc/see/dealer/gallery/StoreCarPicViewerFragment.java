/*
 * Pages through the photos passed in the hosting activity's intent using a ViewPager, building
 * each page with StoreCarPicItemHolder. A "current/total" counter follows the selected page, and
 * the back button closes the activity. onCreateView reads the intent before initPager, because the
 * adapter and the counter both use the list.
 */
package com.melvitra.kcwc.see.dealer.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.GalleryBigPicBinding;
import com.melvitra.kcwc.mvp.model.Image;

import java.util.ArrayList;

public class StoreCarPicViewerFragment extends Fragment {
    private static final int layoutId = R.layout.activity_gallery_big_pic_fragment;
    private static final String IMAGES_KEY = "key_imgs";
    GalleryBigPicBinding binding;

    /**
     * Replaced in onCreateView by the list from the intent. The empty list is only the starting
     * value.
     */
    private ArrayList<Image> images = new ArrayList<>();

    private int startIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

      View view =   inflater.inflate(layoutId,container,false);
        binding = DataBindingUtil.bind(view);

        // These keys match the ones StoreCarPicViewerActivity.start writes.
        images = getActivity().getIntent().getParcelableArrayListExtra(IMAGES_KEY);
        startIndex =  getActivity().getIntent().getIntExtra("index",0);
        initPager();
        return view;
    }

    private void initPager(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // the indicator is 1-based while pager positions are 0-based
        updateIndicator(startIndex + 1);
        // Each page gets a new holder. Its itemView is returned as the page key, so
        // isViewFromObject compares by identity and destroyItem removes that same view.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                StoreCarPicItemHolder  holder = StoreCarPicItemHolder.create(container);
                holder.bind(images.get(position));
                container.addView(holder.itemView);
                return holder.itemView;
            }


            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        binding.picViewPager.setAdapter(adapter);
        // Called after setAdapter so the position is valid. The page listener is added afterwards
        // and does not fire for this jump, which is why the counter is set by hand above.
        binding.picViewPager.setCurrentItem(startIndex);
        binding.picViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateIndicator(int position) {
        // For example, the third of 8 photos shows "3/8".
        String indicatorText = String.format("%s/%s",position, images.size());
        binding.countText.setText(indicatorText);
    }
}
