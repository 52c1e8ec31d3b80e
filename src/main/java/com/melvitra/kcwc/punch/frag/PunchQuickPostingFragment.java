/*
 * Adapts the shared quick-posting screen for punch-ins. Once images are picked, it either returns
 * the picker result to its caller or forwards it to PunchSayActivity, and it closes the screen in
 * both cases.
 */
package com.melvitra.kcwc.punch.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.QuickPostingFragment;
import com.melvitra.kcwc.punch.act.PunchSayActivity;

import java.util.ArrayList;

public class PunchQuickPostingFragment extends QuickPostingFragment {


    public ArrayList<ImageItem> selectedImages;

    private Intent intent;

    @Override protected void initView() {
        // The host intent is captured before the base setup runs, because openReleaseCharacter
        // reads its "is_result" flag.
        intent = getActivity().getIntent();
        super.initView();

    }

    @Override protected void openReleaseCharacter(Intent mintent) {
        selectedImages = (ArrayList<ImageItem>) mintent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (intent.getBooleanExtra("is_result", false)) {
            getActivity().setResult(Activity.RESULT_OK, mintent);
        } else {

            // Forwards the picker intent unchanged, with request code 17.
            PunchSayActivity.startWithIntentFromFragment(this, mintent, 17);
        }
        getActivity().finish();
    }

    @Override protected void returnToMain() {
        getActivity().finish();
    }

    public static PunchQuickPostingFragment readArguments() {
        PunchQuickPostingFragment mFragment = new PunchQuickPostingFragment();
        Bundle mBundle = new Bundle();
        // Factory that marks the new fragment as opened through the "key_is_opened" argument.
        mBundle.putBoolean("key_is_opened", true);

        mFragment.setArguments(mBundle);

        return mFragment;
    }
}
