// Stand-in for lzy ImagePicker's ui.PicViewerActivity (this app's viewer): pages through the images it is
// given (EXTRA_RESULT_ITEMS, or one item from createIntent) and hands them back as EXTRA_RESULT_ITEMS with
// ImagePicker.RESULT_CODE_ITEMS when confirmed.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PicViewerActivity extends ImagePagerActivity {
    private static final String EXTRA_POSITION = "extra_position";

    public static Intent createIntent(Activity activity, ImageItem item, int position) {
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(activity, PicViewerActivity.class);
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(readItems(ImagePicker.EXTRA_RESULT_ITEMS), 0, "完成");
    }

    @Override
    protected void onAction() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
