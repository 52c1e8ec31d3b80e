/*
 * Fragment that shows one customer's base information: contact and personal text fields, plus two
 * lists of certified cars and bought cars. initView binds every view and builds the two list
 * adapters over the authCars and buyCars lists. initData creates a BaseInfoPresenter, attaches
 * this fragment as its view and requests data with the user token and infoType. The BaseInfoView
 * callbacks showBaseInfo, showAuth and showBuyCar then write the results into the views. onResume
 * repeats the request only when the arguments hold true under "temp_key"; onDestroyView detaches
 * the presenter and clears it.
 */
package com.melvitra.kcwc.businessconcerns;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.AuthCarModel;
import com.melvitra.kcwc.mvp.model.BaseInfoModel;
import com.melvitra.kcwc.mvp.model.BuyCarModel;
import com.melvitra.kcwc.mvp.model.UserDetailModel;
import com.melvitra.kcwc.mvp.presenter.BaseInfoPresenter;
import com.melvitra.kcwc.mvp.view.BaseInfoView;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check on fragments with non-default constructors is suppressed because infoType is
 * passed through the constructor rather than through arguments.
 */
@SuppressLint("ValidFragment")
public class BaseInformationFrag extends BaseFragment implements BaseInfoView {
    // 姓名、电话号码、客户群体、客户区域、工作单位、部门、职务、公司地址（座机）、公司电话、传真、家庭住址（座机）、其他联系方式、（昵称）性别、出生年月、星座、籍贯、爱好、禁忌、QQ、微信、微博、邮件、标签、备注
    private TextView nameView, phoneView, groupView, areaView, companyView, departmentView, positionView,
            companyAddressView, companyPhoneView, faxView, familyAddressView, familyPhoneView, otherContactView
            , nicknameView,sexView, birthdayView, constellationView, originPlaceView, likeView, tabooView, qqView, weixinView, weiboView, emailView, tagView, remarkView;
    /**
     * Both list views are MyListView instances whose height is set from their children by ViewUtil
     * once an adapter is attached.
     */
    private MyListView authListView, buyCarListView;
    private TextView authTitle, buyCarTitle;
    private CommonListAdapter authAdapter;
    private CommonListAdapter buyCarAdapter;
    BaseInfoPresenter presenter;
    /**
     * Backing lists are shared with the adapters by reference, so the show methods refill them in
     * place with clear and addAll instead of assigning new lists.
     */
    private List<AuthCarModel> authCars = new ArrayList<>();
    private List<BuyCarModel> buyCars = new ArrayList<>();

    /**
     * Sent unchanged with every getBaseInfo request, from both initData and onResume.
     */
    private int infoType ;
    public BaseInformationFrag(int infoType) {
        this.infoType = infoType;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is set to null after detaching, so that a later onResume creates and
        // attaches a fresh one instead of reusing a detached instance.
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_base_information;
    }

    @Override
    protected void initView() {

        setUserVisibleHint(true);
        nameView = (TextView) findView(R.id.edit_customer_name_et);
        phoneView = (TextView) findView(R.id.edit_customer_phone_et);
        groupView = (TextView) findView(R.id.edit_customer_group_et);
        areaView = (TextView) findView(R.id.edit_customer_area_et);
        companyView = (TextView) findView(R.id.edit_customer_company_et);
        departmentView = (TextView) findView(R.id.edit_customer_department_et);
        positionView = (TextView) findView(R.id.edit_customer_position_et);
        companyAddressView = (TextView) findView(R.id.edit_customer_company_address_et);
        companyPhoneView = (TextView) findView(R.id.edit_customer_company_phone_et);
        faxView = (TextView) findView(R.id.edit_customer_fax_et);
        familyAddressView = (TextView) findView(R.id.edit_customer_family_address_et);
        familyPhoneView = (TextView) findView(R.id.edit_customer_family_phone_et);
        otherContactView = (TextView) findView(R.id.edit_customer_other_contact_et);
        nicknameView = (TextView) findView(R.id.edit_customer_nickname_et);
        sexView = (TextView) findView(R.id.edit_customer_sex_et);
        birthdayView = (TextView) findView(R.id.edit_customer_birthday_et);
        constellationView = (TextView) findView(R.id.customer_constellation_tv);
        originPlaceView = (TextView) findView(R.id.edit_customer_orgin_place_et);
        likeView = (TextView) findView(R.id.edit_customer_like_et);
        tabooView = (TextView) findView(R.id.edit_customer_taboo_et);
        qqView = (TextView) findView(R.id.edit_customer_qq_et);
        weixinView = (TextView) findView(R.id.edit_customer_weixin_et);
        weiboView = (TextView) findView(R.id.edit_customer_wb_et);
        emailView = (TextView) findView(R.id.edit_customer_email_et);
        tagView = (TextView) findView(R.id.edit_customer_tag_et);
        remarkView = (TextView) findView(R.id.edit_customer_remark_et);

        // initAuthList sets the adapter on authListView, so the list view has to be found before
        // the call.
        authListView = (MyListView) findView(R.id.frag_list_view);
        authTitle = (TextView) findView(R.id.auth_tv);
        initAuthList();

        buyCarTitle = (TextView) findView(R.id.buy_car_tv);
        buyCarListView = (MyListView) findView(R.id.buy_car_list_view);
        initBuyCarList();

    }

    private void initBuyCarList() {
        // Each row shows the cover image, the factory and car names joined by a space, and
        // optional purchase time and salesperson labels.
        buyCarAdapter = new CommonListAdapter<BuyCarModel>(mContext, buyCars, R.layout.frag_buy_car_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, BuyCarModel entity) {

                ImageView iv = (ImageView) holder.findView(R.id.base_information_car_iv);
                // The cover URL is first sized to 150 by 100 through ImageUrlUtil and then parsed
                // into a Uri for the ImageView.
                iv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(entity.getCover(), 150, 100)));
                holder.setText(R.id.base_information_brand, entity.getFactory() + " " + entity.getCar());

                // The purchase-time label is written only when a buy time is present, and the date
                // is formatted by DateUtil.
                if (TextUtil.isNotEmpty(entity.getBuyTime())) {
                    holder.setText(R.id.base_information_time, "购车时间：" + DateUtil.formatDate(entity.getBuyTime()));
                }

                if (TextUtil.isNotEmpty(entity.getSaleName())) {
                    holder.setText(R.id.base_information_sale_name, "销售：" + entity.getSaleName());
                }

            }
        };

        buyCarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        buyCarListView.setAdapter(buyCarAdapter);
        // The list height is computed from the rows present at this moment, and buyCars is still
        // empty when initView runs.
        ViewUtil.setListViewHeightBasedOnChildren(buyCarListView);

    }

    @Override
    public void onResume() {
        super.onResume();
        final Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        // A missing key defaults to false, so without arguments or without the flag no refresh
        // happens on resume.
        final boolean tempMode = extras.getBoolean("temp_key", false);
        if (tempMode) {
            // After onDestroyView the presenter is null, so it is recreated and attached before
            // the request is sent.
            if (this.presenter==null) {
                presenter = new BaseInfoPresenter();
                presenter.attachView(this);
            }
            presenter.getBaseInfo(UserUtil.getToken(getContext()), infoType);
        }
    }

    @Override

    protected void initData() {
        // Each call creates a new presenter and replaces whatever the field held before.
        presenter = new BaseInfoPresenter();
        presenter.attachView(this);
        presenter.getBaseInfo(UserUtil.getToken(getContext()),infoType);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void showBaseInfo(BaseInfoModel baseInfoModel) {
        // When there is no user detail, the method returns and leaves every field showing its
        // earlier text.
        UserDetailModel userDetail = baseInfoModel.getUserDetail();
        if (userDetail == null) {
            return;
        }

        // Name and phone are only overwritten when non-empty, while most other fields are set
        // directly from the getters.
        if (TextUtil.isNotEmpty(userDetail.getName())) {
            nameView.setText(userDetail.getName());
        }

        if (TextUtil.isNotEmpty(userDetail.getTel())) {
            phoneView.setText(userDetail.getTel());
        }

        groupView.setText(userDetail.getGroup());
        // An empty city or the value "0" is shown as blank. For example, city "0" gives "" and
        // city "Wuhan" gives "Wuhan".
        areaView.setText(TextUtils.isEmpty(userDetail.getCity()) || TextUtils.equals("0", userDetail.getCity()) ? "" : userDetail.getCity());
        companyPhoneView.setText(userDetail.getSTel());
        faxView.setText(userDetail.getFax());
        familyPhoneView.setText(userDetail.getHomeTel());
        otherContactView.setText(userDetail.getOtherContact());

        // A previous name is shown inside a label. For example, old name "Li" gives "(曾用称呼：Li)";
        // an empty one leaves the field untouched.
        if(TextUtil.isNotEmpty(userDetail.getOldName())){
            nicknameView.setText("(曾用称呼："+userDetail.getOldName()+")");
        }
        likeView.setText(userDetail.getLove());
        tabooView.setText(userDetail.getDislike());
        companyView.setText(userDetail.getCompany());
        departmentView.setText(userDetail.getDepartment());
        positionView.setText(userDetail.getPosition());
        companyAddressView.setText(userDetail.getSAddress());
        familyAddressView.setText(userDetail.getHomeAddress());

        // "0000-00-00" counts as no birthday, so that value and an empty one both leave the field
        // as it was.
        if (TextUtil.isNotEmpty(userDetail.getBirthday())&&!userDetail.getBirthday().equals("0000-00-00")) {
            birthdayView.setText(userDetail.getBirthday());
        }

        // The constellation view is hidden completely when the value is empty, not just cleared.
        if (TextUtil.isNotEmpty(userDetail.getConstellation())) {
            constellationView.setVisibility(View.VISIBLE);
            constellationView.setText(userDetail.getConstellation());
        } else {
            constellationView.setVisibility(View.GONE);
        }

        qqView.setText(userDetail.getQq());
        weixinView.setText(userDetail.getWechat());
        weiboView.setText(userDetail.getWeibo());
        emailView.setText(userDetail.getEmail());
        tagView.setText(userDetail.getTag());
        remarkView.setText(userDetail.getRemark());

    }

    @Override
    public void showAuth(List<AuthCarModel> authCarModels) {


        // The section title shows only when at least one certified car is returned; an empty list
        // hides it and empties the adapter.
        if (authCarModels.size() > 0) {
            authTitle.setVisibility(View.VISIBLE);
        } else {
            authTitle.setVisibility(View.GONE);
        }
        authCars.clear();
        authCars.addAll(authCarModels);
        authAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBuyCar(List<BuyCarModel> buyCarModels) {
        // Same rule as showAuth: the title is visible for a non-empty list, and the bought-car
        // rows are replaced in place.
        if (buyCarModels.size() > 0) {
            buyCarTitle.setVisibility(View.VISIBLE);
        } else {
            buyCarTitle.setVisibility(View.GONE);
        }
        buyCars.clear();
        buyCars.addAll(buyCarModels);
        buyCarAdapter.notifyDataSetChanged();
    }

    private void initAuthList() {
        // Rows show the brand logo and name, the car name when present, and the certification time
        // when present.
        authAdapter = new CommonListAdapter<AuthCarModel>(mContext, authCars, R.layout.frag_base_info_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, AuthCarModel entity) {

                ImageView iv = (ImageView) holder.findView(R.id.base_information_car_iv);
                // getBrand() is dereferenced without a check here, so every entry is expected to
                // carry a brand.
                iv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(entity.getBrand().getLogo(), 150, 100)));
                // A null car leaves only the brand name and a trailing space. For example, brand
                // "X" with no car gives "X ".
                holder.setText(R.id.base_information_brand, entity.getBrand().getName() + " " + (entity.getCar() != null ? entity.getCar().getName() : ""));

                if (TextUtil.isNotEmpty(entity.getCreateTime())) {
                    holder.setText(R.id.base_information_time, "认证时间：" + DateUtil.formatDate(entity.getCreateTime()));
                }

            }
        };

        authListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        authListView.setAdapter(authAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(authListView);

    }


    @Override
    public void setLoadingIndicator(boolean active) {
        // Delegates to BaseFragment's showLoadingIndicator with the same flag.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    public interface Callback{
        void onDone();
    }

}
