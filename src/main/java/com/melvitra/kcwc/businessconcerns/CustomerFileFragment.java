/*
 * Shows one customer's profile, lets the user edit it, and saves it back to the server.
 * newInstance stores the user id and an edit flag as arguments, and initViews reads them and
 * starts loadCustomerDetail. loadCustomerDetail fetches the base info, and fillBaseInfo copies
 * each detail field into a read-only label and its matching edit box. When the host activity
 * confirms, saveCustomer calls collectFormData, which validates the form and builds the request
 * map. After a successful save the host activity is finished with RESULT_OK; in edit mode, the
 * sex, birthday and zone rows open pickers that write straight into their value views.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.task.AreaPicker;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.FragmentCustomerFileBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddCustomerModel;
import com.melvitra.kcwc.mvp.model.BaseInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDetailModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the customer id and the edit flag taken from the fragment arguments; the view binding
 * comes from DbBaseFragment and is set in onCreateContentView.
 */
public class CustomerFileFragment extends DbBaseFragment<FragmentCustomerFileBinding> implements View.OnClickListener, CustomerFileActivity.EditResultListener , FragmentContainerActivity.ActionListener {

    /**
     * Stays null when no arguments were supplied, and is then passed as-is to the detail and save
     * requests.
     */
    String userId;
    boolean editMode = false;

    /**
     * The "id" and "type" keys must match the keys initViews reads back; renaming one side
     * silently falls back to a null id or to read-only mode.
     */
    public static CustomerFileFragment newInstance(String userId,boolean editMode) {
        Bundle args = new Bundle();
        CustomerFileFragment fragment = new CustomerFileFragment();
        args.putString("id",userId);
        args.putBoolean("type",editMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_file,container,false) ;

        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // With no arguments, editMode keeps its false default, so the screen is read-only.
        Bundle arguments = getArguments();
        if(arguments != null){
            userId= arguments.getString("id");
            editMode = arguments.getBoolean("type",false);
        }
        // The editable flag is handed to the layout binding; the click listeners below are
        // registered in both modes, so onClick itself checks editMode before opening any picker.
        binding.setEditable(editMode);
        binding.actionSex.setOnClickListener(this);
        binding.actionBirthday.setOnClickListener(this);
        binding.actionZone.setOnClickListener(this);
        loadCustomerDetail();
    }

    @Override
    public void onClick(View view) {
        // A click on any other view falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.action_birthday:
                if(editMode){
                    showBirthdayPicker();
                }

                break;
            case R.id.action_sex:
                if(editMode){
                    showSexPicker();
                }

                break;
            case R.id.action_zone:
                if(editMode){
                    showAreaPicker();
                }

                break;
        }
    }

    /**
     * Each detail value goes into a label and into the edit box the layout pairs with it, so the
     * same text appears in view and edit mode. For example, getSAddress fills labelMobile and
     * editMobile, and collectFormData later sends editMobile as "s_address".
     */
    private void fillBaseInfo(BaseInfoModel model) {
        UserDetailModel userDetailModel = model.getUserDetail();
        if (userDetailModel != null) {
            // A city of "" or "0" is shown as a blank zone, so a "0" is never sent back as the
            // location.
            binding.valueZone.setText(TextUtils.isEmpty(userDetailModel.getCity())||TextUtils.equals("0",userDetailModel.getCity())?"":userDetailModel.getCity());
            binding.valueBirthday.setText(userDetailModel.getBirthday());
            // When an old name exists, the label gets "name(曾用称呼:old)" and editRemarks gets the name only.
            // collectFormData sends editRemarks back as "name".
            binding.labelRemarks.setText(TextUtils.isEmpty(userDetailModel.getOldName())?userDetailModel.getName() :userDetailModel.getName()+"(曾用称呼:"+userDetailModel.getOldName()+")");
            binding.editRemarks.setText(userDetailModel.getName());
            binding.labelName.setText(userDetailModel.getCompany());
            binding.editNickname.setText(userDetailModel.getCompany());
            binding.labelMobile.setText(userDetailModel.getSAddress());
            binding.editMobile.setText(userDetailModel.getSAddress());
            binding.labelAddress.setText(userDetailModel.getHomeAddress());
            binding.editCompany.setText(userDetailModel.getHomeAddress());
            binding.labelIdCard.setText(userDetailModel.getEmail());
            binding.editIdCard.setText(userDetailModel.getEmail());
            binding.labelCompany.setText(userDetailModel.getLove());
            binding.editAddress.setText(userDetailModel.getLove());
            binding.labelEmail.setText(userDetailModel.getDislike());
            binding.editEmail.setText(userDetailModel.getDislike());
            binding.labelVehicle.setText(userDetailModel.getWechat());
            binding.editFollowUp.setText(userDetailModel.getWechat());
            binding.labelFollowUp.setText(userDetailModel.getQq());
            binding.editTarget.setText(userDetailModel.getQq());
            binding.labelCarModel.setText(userDetailModel.getTag());
            binding.editCarModel.setText(userDetailModel.getTag());
            binding.labelBudget.setText(userDetailModel.getRemark());
            binding.editBudget.setText(userDetailModel.getRemark());
            // Sex code 1 or 2 selects one of the two picker labels; any other code shows a third
            // placeholder label, which collectFormData leaves out of the request.
            binding.valueSex.setText(userDetailModel.getSex() == 1 ? "男" : (userDetailModel.getSex() == 2 ? "女" : "未填写"));
        }else{
            // With no detail object, only the remark label gets the real name; the other views
            // keep their previous text.
            binding.labelRemarks.setText(model.getRealName());
        }
        binding.labelTarget.setText(model.getTel());
        // The phone number goes only into labels; labelSource is the view collectFormData reads as
        // "tel", so the number cannot be edited here.
        binding.labelSource.setText(model.getTel());
    }

    @Override
    public void onEdited(Object type) {
        if(type instanceof FragmentContainerActivity.TYPE){
            FragmentContainerActivity.TYPE t = (FragmentContainerActivity.TYPE) type;
            if(t == FragmentContainerActivity.TYPE.EDIT_CUSTOMER_FILE){
                loadCustomerDetail();
            }

        }

    }

    @Override
    public void onConfirm() {
        saveCustomer();
    }

    public void saveCustomer() {

        final Map<String, Serializable> map = collectFormData();
        // A null map means validation already showed a toast, so no request is sent.
        if (map == null) {
            return;
        }
        Set<String> strings = map.keySet();
        for (String key : strings) {
            // the token is a credential and is kept out of the log
            if ("token".equals(key)) {
                continue;
            }
            Logger.log("---key--------" + key + "--value---" +map.get(key).toString());
        }
        // The loading dialog is shown before the request and dismissed in both the success and the
        // error consumer, so it stays up until the request finishes.
        showLoadingDialog2();
        ServiceFactory.saveCustomerDetailService().saveCustomerDetail(map).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Passing the subscription to addDisposable lets the base fragment track the
                // request that is in flight.
                addDisposable(disposable);
            }
        }).subscribe(new Consumer<ResponseMessage<AddCustomerModel>>() {
            @Override
            public void accept(ResponseMessage<AddCustomerModel> responseMessage) throws Exception {
                dismissLoadingDialog2();
                // Status code 0 means success. A non-zero code shows the server's message and
                // keeps the screen open, so the user can retry.
                if (responseMessage.statusCode == 0) {
                    ToastUtil.show(context, "保存成功");

                    // RESULT_OK tells the caller the profile changed before this fragment's
                    // activity closes.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.show(context, responseMessage.statusMessage);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissLoadingDialog2();
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    /**
     * Reads every field first, then checks the name and then the phone number; the first empty one
     * shows a toast and returns null. Otherwise it returns a new map keyed by the server's field
     * names.
     */
    public Map<String, Serializable> collectFormData() {
        String remarks = binding.editRemarks.getText().toString();
        String target = binding.labelSource.getText().toString();
        String zone = binding.valueZone.getText().toString();
        String nick = binding.editNickname.getText().toString();
        String mobile = binding.editMobile.getText().toString();
        String company = binding.editCompany.getText().toString();
        String sex = binding.valueSex.getText().toString();
        String birthday = binding.valueBirthday.getText().toString();
        String address = binding.editAddress.getText().toString();
        String email = binding.editEmail.getText().toString();
        String qq = binding.editTarget.getText().toString();
        String weChat = binding.editFollowUp.getText().toString();
        String idCard = binding.editIdCard.getText().toString();
        String carModel = binding.editCarModel.getText().toString();
        String budget = binding.editBudget.getText().toString();

        if (TextUtils.isEmpty(remarks)) {
            ToastUtil.show(context, "姓名不能为空");
            return null;
        }

        if (TextUtils.isEmpty(target)) {
            ToastUtil.show(context, "电话不能为空");
            return null;
        }


        // A raw HashMap is used; values are Strings, except sex (an Integer) and the two
        // coordinates from KPlayCarApp.
        Map<String, Serializable> params = new HashMap();
        params.put("token", UserUtil.getToken(context));
        params.put("birthday", birthday);
        // The single zone string, such as "重庆市,九龙坡区", is sent unchanged under location, pro, city
        // and area.
        params.put("location", zone);
        params.put("pro", zone);
        params.put("city", zone);
        params.put("area", zone);
        // Only the two picker labels map to 1 and 2; the placeholder label adds no "sex" key, so
        // that field is left out of the request.
        if (sex.equals("男")) {
            params.put("sex", 1);
        } else if (sex.equals("女")) {
            params.put("sex", 2);
        }
        params.put("tel", target);// 客户电话
        params.put("dislike", email);
        params.put("love", address);
        params.put("company", nick);
        params.put("home_address", company);
        params.put("user_id", userId);// 用户id
        params.put("latitude", KPlayCarApp.latitude);
        params.put("longitude", KPlayCarApp.longitude);
        params.put("name", remarks);
        params.put("qq", qq);
        params.put("email", idCard);
        params.put("remark", budget);
        params.put("tag", carModel);
        params.put("s_address", mobile);
        params.put("wechat", weChat);

        return params;
    }

    /**
     * The token and userId are read when the call is made, and the request is subscribed at once.
     * The response fills the form through fillBaseInfo, or shows the server message when the
     * status code is not 0.
     */
    private void loadCustomerDetail() {
        showLoadingDialog2();

        ServiceFactory.getBaseInfoService().getBaseInfo(UserUtil.getToken(context),
                userId).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<BaseInfoModel>>() {
            @Override
            public void accept(ResponseMessage<BaseInfoModel> followUpMessageModelResponseMessage) throws Exception {
                dismissLoadingDialog2();
                if (followUpMessageModelResponseMessage.statusCode == 0) {
                    fillBaseInfo(followUpMessageModelResponseMessage.data);
                } else {
                    ToastUtil.show(context, followUpMessageModelResponseMessage.statusMessage);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissLoadingDialog2();
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    /**
     * Builds a date picker limited to 1900-01-01 through today. It starts on the shown birthday,
     * or on a fixed default when that is empty or not in yyyy-MM-dd form.
     */
    private void showBirthdayPicker() {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setTopLineColor(getResources().getColor(R.color.tv_333333));
        picker.setCancelTextColor(getResources().getColor(R.color.tv_999999));
        picker.setTitleText("选择日期");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_666666));
        picker.setSubmitTextColor(getResources().getColor(R.color.tv_333333));
        picker.setDividerColor(getResources().getColor(R.color.tv_999999));
        picker.setTextColor(getResources().getColor(R.color.tv_333333));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_333333));
        picker.setOffset(2);
        final Calendar calendar = Calendar.getInstance();
        picker.setRangeStart(1900, 1, 1);
        // Calendar.MONTH is zero-based, so 1 is added: a current date in March gives MONTH 2,
        // which is passed as 3.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));

        String birthday = binding.valueBirthday.getText().toString();
        if (!HtmlFontUtil.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The same calendar is reused here; the range end was already taken from it, so
                // overwriting its time is harmless.
                Date date = sdf.parse(birthday);
                calendar.setTime(date);
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
            } catch (Exception e) {
                e.printStackTrace();
                // A birthday that fails to parse falls back to the same default selection as an
                // empty one.
                picker.setSelectedItem(1986, 12, 12);
            }
        } else {
            picker.setSelectedItem(1986, 12, 12);
        }

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                // The three picked parts are joined with '-'. A date whose millis from
                // DateUtil.dateToMillis are later than now is rejected with a toast, and the old
                // value stays.
                String times = s + '-' + s1 + '-' + s2;
                long time = DateUtil.dateToMillis(times);
                long currentTime = System.currentTimeMillis();
                if (time - currentTime > 0) {
                    ToastUtil.show(getContext(), "不能大于当前日期");
                    return;
                }
                binding.valueBirthday.setText(times);
            }
        });


        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int i, String s) {
                // Each wheel listener rebuilds the title from the wheel that just moved plus the
                // other two current selections, so the title shows the candidate date before it is
                // submitted.
                picker.setTitleText(s + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int i, String s) {
                picker.setTitleText(picker.getSelectedYear() + "-" + s + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int i, String s) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + s);
            }
        });
        picker.show();
    }

    private void showSexPicker() {
        final OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "男", "女"
        });
        picker.setTopLineColor(getResources().getColor(R.color.tv_333333));
        picker.setCancelTextColor(getResources().getColor(R.color.tv_999999));
        picker.setTitleText("选择性别");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_666666));
        picker.setSubmitTextColor(getResources().getColor(R.color.tv_333333));
        picker.setDividerColor(getResources().getColor(R.color.tv_999999));
        picker.setTextColor(getResources().getColor(R.color.tv_333333));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_333333));
        // Preselects the label now shown; the third placeholder label matches neither option.
        picker.setSelectedItem(binding.valueSex.getText().toString());
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                // The chosen label is stored as-is; collectFormData turns it back into the numeric
                // sex code.
                binding.valueSex.setText(s);
            }
        });
        picker.show();
    }


    private void showAreaPicker() {
        AreaPicker areaPicker = new AreaPicker(getActivity());
        // Both the province and the county columns are shown, so a full three-level area can be
        // picked.
        areaPicker.setHideProvince(false);
        areaPicker.setHideCounty(false);
        areaPicker.setCallback(new AreaPicker.OnAreaSelectedListener() {
            @Override
            public void onAreaInitFailed() {
                ToastUtil.show(context, "数据初始化失败");
            }

            @Override
            public void onAreaPicked(Province province, City city, County county) {
                StringBuilder areaLabel = new StringBuilder();
                // With no county, only a toast with province and city is shown, and the zone keeps
                // its old value.
                if (county == null) {
                    ToastUtil.show(context, province.getAreaName() + city.getAreaName());
                } else {
                    areaLabel.append(province.getAreaName());
                    // A province name that contains "市" skips the city part. "重庆市" with county
                    // "九龙坡区" gives "重庆市,九龙坡区", while any other province gives
                    // "province,city,county".
                    if (province.getAreaName().indexOf("市")<0) {
                        areaLabel.append(",");
                        areaLabel.append(city.getAreaName());
                    }
                    areaLabel.append(",").append(county.getAreaName());
                    binding.valueZone.setText(areaLabel.toString());


                }
            }
        });
        // The callback must be set before execute, because the picked and failed results are sent
        // to it.
        areaPicker.execute("重庆市", "重庆市", "九龙坡区");
    }

}
