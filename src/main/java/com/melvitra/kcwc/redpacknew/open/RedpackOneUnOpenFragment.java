/*
 * Screen for one unopened red packet: it shows the packet, optionally asks a password question,
 * and posts the open request. onViewCreated either takes a ready RedpackUnopenBean from the
 * arguments or fetches one by trigger id; in both cases applyBean binds the views and feeds the
 * bean's ids into RedpackOpenActionModel. A location client runs while the view exists and writes
 * each fix into the same open model, so an open request carries the latest coordinates. A
 * successful open hands off to RedpackNewDetailActivity, which shows either a turntable or the
 * opened detail.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.RedpackOneFragmentBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.Map;

public class RedpackOneUnOpenFragment
        extends
            DbBaseFragment<RedpackOneFragmentBinding> implements View.OnClickListener {
    

    
    /**
     * Fetches the packet detail when only a trigger id was passed.
     */
    private RedpackUnopenModel  unopenModel;
    /**
     * Collects the id, password, distribute id and coordinates for the open request; shared by the
     * password listener, the logo callback and the location listener.
     */
    private RedpackOpenActionModel openModel;
    private Bundle              arguments;
    /**
     * Null until applyBean runs; the open paths read it only after that, since both of them are
     * wired up inside applyBean.
     */
    private RedpackUnopenBean   bean;
    private AMapLocationClient  mLocationClient;
    
    public void closePage() {
        this.getActivity().finish();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                closePage();
                break;
        }
    }
    
    protected void initData() {
    }
    
    private void bindPrizeView(RedpackUnopenBean bean) {
        binding.contentLayout
                .setData(new RedpackPrizeViewHolder(binding.contentLayout));
        binding.contentLayout.getData().setData(bean);
    }
    
    /**
     * 隐藏 口令输入区域
     */
    private void hidePwdPanel() {
        binding.pwdLayout.getRoot().setVisibility(View.GONE);
    }
    
    /**
     * 显示 口令输入区域
     */
    private void showPwdPanel() {
        binding.pwdLayout.getRoot().setVisibility(View.VISIBLE);
        // bean must already be set here, which is why applyBean stores it before calling this.
        binding.pwdLayout.questTextView.setText(bean.pwdQuestion);
        binding.pwdLayout.passwordInput
                .setOnEditorActionListener((v, a, e) -> onPwdEditorAction(v, a, e));
    }
    
    private boolean onPwdEditorAction(TextView v, int actionId,
            KeyEvent event) {
        
        // Done and Send both submit the typed text as the password and consume the action.
        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (actionId == EditorInfo.IME_ACTION_SEND)) {
            openModel.setPwd(v.getText().toString());
            requestOpen();
            
            return true;
        }
        // Only the key-down half of Enter submits, so one press sends one request.
        if ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // IME不处理回车事件，应用需要处理回车事件
            openModel.setPwd(v.getText().toString());
            requestOpen();
            return true;
        }
        return false;
        
    }
    
    private void bindContent(RedpackUnopenBean bean) {
        // Inflates the top layout for this bean's password mode before the callback below is
        // attached.
        binding.topView.bindBean(bean);
        // bind 声明
        binding.declareLayout.declareText.setText("活动最终解释权归发行方“" + bean.orgName + "”所有");
        ViewUtil.setTextShow(binding.declareLayout.privacyText,
                ViewUtil.getSpannableString("开红包表示同意《个人信息保护声明》", "《个人信息保护声明》",
                        new UnderlineSpan()));
        binding.declareLayout.privacyText.setOnClickListener(v -> openRule(v));
        // A tap on the open logo in the top view arrives here as R.id.openlogo and starts the open
        // request.
        binding.topView.setOnEventCallback((e, o) -> handleOpenEvent(e, o));
    }
    
    private void openRule(View view) {
        // 打开红包协议单页
        RuleActivity.openRuleByType(this.getContext(), 7);
    }
    
    private void handleOpenEvent(int source, Object... args) {
        
        if (source == R.id.openlogo) {
            requestOpen();
        }
    }
    
    private void requestOpen() {
        // Nothing is sent unless UserUtil.checkLogin returns true.
        if (UserUtil.checkLogin(getContext())) {
            // 用户当前状态是：已登陆
            openModel.postRedpackOpen(new ResultListener<Map<String, String>>() {
                
                @Override
                public void onFailure(String message) {
                    
                }
                
                @Override
                public void onText(String message) {
                    ToastUtil.show(context, message);
                }
                
                @Override
                public void onValue(Map<String, String> value) {
                    Activity activity = getActivity();
                    // On any other host activity a successful open has no visible effect.
                    if (activity instanceof RedpackNewDetailActivity) {
                        RedpackNewDetailActivity detailActivity = (RedpackNewDetailActivity) activity;
                        // For type 2 the turntable opens with the password that was sent.
                        // Other types use the "id" from the response, which is null if the key is
                        // absent.
                        if (bean.type == 2) {
                            detailActivity.showTurntable(openModel.getPwd());
                        } else {
                            detailActivity.showOpenedDetail(value.get("id"));
                        }
                    }
                }
            });
        }
    }
    
    @Override
    public View onCreateContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller decides where the returned root goes.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redpackone, container, false);
        return binding.getRoot();
    }
    
    @Override
    protected void initViews() {
        
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unopenModel = new RedpackUnopenModel(this);
        openModel = new RedpackOpenActionModel(this);
        arguments = getArguments();
        binding.titleBarBack.setOnClickListener(this);
        // Argument "id" selects the path: blank means a full bean was passed under "data",
        // otherwise the bean is fetched from the server.
        String trigerId = arguments.getString("id");
        if (HtmlFontUtil.isBlankText(trigerId)) {
            //数据有值
            bean = (RedpackUnopenBean) arguments.getSerializable("data");
            applyBean(bean);
            // The trigger id then comes from the bean and goes to both models, as the id path does
            // below.
            trigerId = bean.redpackTriggerId;
            unopenModel.setRedpack_trigger_id(trigerId);
            openModel.setId(trigerId);
            openModel.setDistribute_id(bean.distributeId);
            
        }
        else {
            //没有传入数据，需要按id拉取
            unopenModel.setRedpack_trigger_id(trigerId);
            openModel.setId(trigerId);
            // Until this response arrives the page is unbound and no open control is wired.
            requestDetail();
        }
        mLocationClient = GeocodeUtil.getLocationClient(getActivity());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            
            @Override
            public void onLocationChanged(AMapLocation location) {
                
                // setLngLat takes longitude first; each value is sent as its decimal string, e.g.
                // 116.4 becomes "116.4".
                openModel.setLngLat(location.getLongitude() + "",location.getLatitude()+"");
            }
        });
        // Started after the models exist, since the listener writes into openModel.
        mLocationClient.startLocation();
    }
    
    @Override
    public void onDestroyView() {
        // Stops updates and releases the client before the view goes away; the null check makes a
        // second call harmless.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }
    
    public void requestDetail() {
        unopenModel
                .getRedpackUnopenDetail(new ResultListener<RedpackUnopenBean>() {
                    
                    @Override
                    public void onFailure(String message) {
                        
                    }
                    
                    @Override
                    public void onText(String message) {
                        ToastUtil.show(context, message);
                    }
                    
                    @Override
                    public void onValue(RedpackUnopenBean value) {
                        // Detail errors are shown as a toast, and the page stays unbound on failure.
                        applyBean(value);
                    }
                });
    }
    
    private void applyBean(RedpackUnopenBean bean) {
        // Stored first because showPwdPanel and the open result handler read this field.
        this.bean = bean;
        bindContent(bean);
        // In the passed-data path this repeats the setDistribute_id call made in onViewCreated
        // with the same value.
        openModel.setDistribute_id(bean.distributeId);
        // isNeedPwd 1 shows the question and input; any other value hides them.
        if (bean.isNeedPwd == 1) {
            showPwdPanel();
        }
        else {
            hidePwdPanel();
        }
        bindPrizeView(bean);
    }
}
