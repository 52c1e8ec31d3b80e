/*
 * Runs a four-step flow for changing the payment password, with each step a fragment kept in one
 * list and shown one at a time. setUpViews finds the content container, adds every fragment not
 * yet in the fragment manager, and shows the first one. Each step reports to its own callback
 * here, which shows the next list position and opens the soft keyboard on that step's password
 * input. The third step's result is handed to the fourth through registerEvent. The forget button
 * leaves for ForgetPayPwdActivity, and the back button calls backEvent on every fragment before
 * finishing.
 */
package com.melvitra.kcwc.me.dealerbalance.resetpaypwd;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.callback.ResultCallback;
import com.melvitra.kcwc.me.dealerbalance.forgetpaypwd.ForgetPayPwdActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 修改支付密码
 */

public class ResetPwdActivity extends BaseActivity {


    protected RelativeLayout contentLayout;
    /**
     * initFragments fixes the order: 0 is the first step, 1 the old-password check, 2 the new
     * password and 3 the confirmation. showFragment and the callbacks depend on these positions.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton leftLayout, FunctionView rightLayout, TextView titleTv) {
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every fragment gets backEvent, not only the visible one, so each step can react
                // before the activity closes. For example, the last step hides its keyboard.
                for (BaseFragment fragment : fragments) {
                    fragment.backEvent();
                }
                ResetPwdActivity.this.finish();
            }
        });
        titleTv.setText("修改支付密码");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_reset_pwd);
    }

    private ResultCallback firstStepListener = new ResultCallback() {
        @Override
        public void accept(Object obj) {
            // Only View arguments are handled, and the clicked view's id picks the branch. Any
            // other id or object is ignored.
            if (obj instanceof View) {
                int id = ((View) obj).getId();
                switch (id) {
                    case R.id.rememberBtn:
                        BaseFragment secondFrag = showFragment(1);
                        //弹出软键盘
                        secondFrag.openSoftKeyword(((ValidateOldPwdFragment) secondFrag).payPwdInput);
                        break;
                    case R.id.forgetBtn:
                        ToastUtil.startActivity(mContext, ForgetPayPwdActivity.class);
                        // Finishing here means the user does not come back to this flow when
                        // leaving the forget-password screen.
                        ResetPwdActivity.this.finish();
                        break;
                }
            }
        }
    };

    private ResultCallback secondStepListener = new ResultCallback() {
        @Override
        public void accept(Object obj) {
            ResetPwdStepSecondFragment thirdFrag = (ResetPwdStepSecondFragment) showFragment(2);
            //弹出软键盘
            thirdFrag.openSoftKeyword(thirdFrag.payPwdInput);
        }
    };

    private ResultCallback thirdStepListener = new ResultCallback() {
        @Override
        public void accept(Object obj) {
            // The new password from step three is passed on as text, so the confirmation step can
            // compare the re-entered password against it.
            String params = obj.toString();
            ResetPwdStepThirdFragment forthFrag = (ResetPwdStepThirdFragment) showFragment(3);
            forthFrag.registerEvent(params);
            //弹出软键盘
            forthFrag.openSoftKeyword(forthFrag.payPwdInput);
        }
    };


    private BaseFragment showFragment(int position) {
        FragmentManager sfm = getSupportFragmentManager();
        BaseFragment fragment = fragments.get(position);
        //显示指定的Fragment，其余的都置为隐藏状态。
        for (BaseFragment frag : fragments) {
            if (frag == fragment) {
                sfm.beginTransaction().show(fragment).commit();
            } else {
                sfm.beginTransaction().hide(frag).commit();
            }
        }
        return fragment;
    }

    /**
     * 初始化Fragment.
     */
    private void initFragments() {
        // Clearing first keeps the list at exactly four entries if this runs again.
        fragments.clear();
        ResetPwdStepFirstFragment firstFragment = restoredOr(new ResetPwdStepFirstFragment());
        firstFragment.setCallback(firstStepListener);

        ValidateOldPwdFragment secondFragment = restoredOr(new ValidateOldPwdFragment());
        fragments.add(firstFragment);
        secondFragment.setCallback(secondStepListener);

        fragments.add(secondFragment);

        ResetPwdStepSecondFragment thirdFragment = restoredOr(new ResetPwdStepSecondFragment());
        thirdFragment.setCallback(thirdStepListener);

        fragments.add(thirdFragment);

        // The last step gets no callback because it finishes the activity itself in showData.
        ResetPwdStepThirdFragment forthBottonFragment = restoredOr(new ResetPwdStepThirdFragment());
        fragments.add(forthBottonFragment);
        FragmentManager sfm = getSupportFragmentManager();
        //将所有尚未添加的Fragment都添加到管理器中。
        for (BaseFragment frag : fragments) {
            if (!frag.isAdded()) {
                // The class name is the tag, and it is unique because all four fragment types
                // differ.
                sfm.beginTransaction().add(R.id.content, frag, frag.getClass().getName()).commit();
            }
        }
    }

    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        initFragments();
        showFragment(0);
    }
}
