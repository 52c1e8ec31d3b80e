/*
 * Shows the profile tab of a user page. initView binds the layout and attaches one holder per
 * section. updateData fetches UserInfo through Model and passes it to every holder. The user id
 * travels in the fragment arguments set by withUserId and is read back in onCreate, which creates
 * the Model. The last bound response is kept, so a follow-up response that checkMd5 reports as
 * matching is not rebound.
 */
package com.melvitra.kcwc.me.userpage.information;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.UserInfoNewBinding;
import com.melvitra.kcwc.me.userpage.information.view.CarCircleViewHolder;
import com.melvitra.kcwc.me.userpage.information.view.DetailInfoHolder;
import com.melvitra.kcwc.me.userpage.information.view.PersonalInfoViewHolder;
import com.melvitra.kcwc.me.userpage.information.view.PlayCarEventViewHolder;
import com.melvitra.kcwc.me.userpage.information.view.VipInfoHolder;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

public class UserInfoNewFragment extends BaseFragment {
    UserInfoNewBinding binding;
    Model model;
    String userId;
    ResponseMessage<UserInfo> responseMessage;
    UserInfo userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // withUserId (or some other setArguments call) must run before the fragment is created.
        // Otherwise no Model exists when updateData runs.
        if (null == args) {
            return;
        }
        userId = args.getString("userId");
        model = new Model(this);
        model.user_id = userId;
    }

    /**
     * Stores the id both in the field and in the arguments Bundle, so onCreate can build the Model
     * from it even after the fragment is recreated. Returns this so the call can be chained.
     */
    public UserInfoNewFragment withUserId(String userId) {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
        return this;
    }

    @Override
    protected void updateData() {
        // 打开主页数据
        showLoadingDialog();
        model.getPersonalInfo(new ResultListener<ResponseMessage<UserInfo>>() {
            @Override
            public void onText(String s) {

                // Error text and non-success statuses only close the loading dialog. The message
                // itself is not displayed.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onValue(ResponseMessage<UserInfo> responseMessage) {
                dismissLoadingDialog();
                // The first response always binds because this field starts null. After that, when
                // checkMd5 of the stored response against the new one returns true, the views keep
                // their current state.
                if (UserInfoNewFragment.this.responseMessage != null && UserInfoNewFragment.this.responseMessage.checkMd5(responseMessage)) {
                    return;
                }
                UserInfoNewFragment.this.responseMessage = responseMessage;
                bindUserInfo(responseMessage.data);
            }
        });
    }

    /**
     * Must run after initView, because each holder is read back from the binding created there.
     * Every holder receives the same UserInfo instance.
     */
    private void bindUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        binding.authAndSignBinding.getAuthItem().setData(this.userInfo);
        binding.getActivityItem().setData(userInfo);
        binding.qunBinding.getAdapter().setData(userInfo);
        binding.activitysBinding.getHolder().setData(userInfo);
        binding.infoBinding.getInfoItem().setData(userInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_new;
    }

    @Override
    protected void initView() {
        binding = (UserInfoNewBinding) DataBindingUtil.bind(convertView);
        // Each section's holder is stored on its sub-binding, and bindUserInfo later retrieves it
        // through the matching getter.
        binding.setActivityItem(new PersonalInfoViewHolder(binding));
        binding.authAndSignBinding.setAuthItem(new VipInfoHolder(binding.authAndSignBinding));
        binding.qunBinding.setAdapter(new PlayCarEventViewHolder(binding.qunBinding));
        binding.activitysBinding.setHolder(new CarCircleViewHolder(binding.activitysBinding));
        binding.infoBinding.setInfoItem(new DetailInfoHolder(binding.infoBinding));
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "资料";
    }
}
