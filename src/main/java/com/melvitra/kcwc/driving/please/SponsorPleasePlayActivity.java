package com.melvitra.kcwc.driving.please;

import com.melvitra.kcwc.util.ToastUtil;

/**
 * 我要赞助: publishes a new "please play" outing. It is the outing form of
 * CompilePleasePlayActivity opened without an id, so nothing is loaded and submitting creates
 * the outing; a car picked in the brand/series pickers comes back to this screen by its name.
 */
public class SponsorPleasePlayActivity extends CompilePleasePlayActivity {

    /** A new outing is published (the edit form's 修改成功 is for an outing that exists). */
    @Override
    public void dataListSucceed() {
        setLoadingIndicator(false);
        ToastUtil.show(mContext, "发布成功");
        finish();
    }
}
