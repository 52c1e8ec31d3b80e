// Stand-in for lzy ImagePicker's ui.ImagePreviewDelActivity: pages through EXTRA_IMAGE_ITEMS from
// EXTRA_SELECTED_IMAGE_POSITION, deletes the shown image on request, and returns what is left as
// EXTRA_IMAGE_ITEMS with ImagePicker.RESULT_CODE_BACK.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;

public class ImagePreviewDelActivity extends ImagePagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(readItems(ImagePicker.EXTRA_IMAGE_ITEMS),
                getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), "删除");
    }

    @Override
    protected void onAction() {
        int current = pager.getCurrentItem();
        if (current >= 0 && current < items.size()) {
            items.remove(current);
            pager.getAdapter().notifyDataSetChanged();
            updateTitle();
        }
        if (items.isEmpty()) finish();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.finish();
    }
}
