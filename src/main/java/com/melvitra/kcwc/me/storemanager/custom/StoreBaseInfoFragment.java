/*
 * Shows one customer's profile as two lists: a fixed set of labeled detail rows and a list of car
 * and brand certification entries. initView builds both list adapters over this fragment's own
 * lists. It then attaches a StoreCustomBaseInfoPresenter and requests the customer's info with the
 * user token and customerId. When the presenter answers through showStoreCustomBaseInfo, the
 * header fields go to the host StoreCustomDetailActivity, the detail rows are rebuilt in a set
 * order, and the certification list is either refilled or its section hidden. Both lists are
 * cleared and refilled in place, then the matching adapter is notified.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.BaseInoPlusModel;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;
import com.melvitra.kcwc.mvp.presenter.StoreCustomBaseInfoPresenter;
import com.melvitra.kcwc.mvp.view.StoreCustomBaseInfoView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料
 */
public class StoreBaseInfoFragment extends BaseFragment implements StoreCustomBaseInfoView {
    private StoreCustomBaseInfoPresenter presenter;
    /** 客户基本信息列表 */
    private List<BaseInoPlusModel>      infoItems = new ArrayList<BaseInoPlusModel>();
    private CommonListAdapter<BaseInoPlusModel> infoAdapter;
    private MyListView           infoListView;
    /**
     * Set in initView by casting getActivity(), so the host must be a StoreCustomDetailActivity;
     * showStoreCustomBaseInfo uses it to bind the header.
     */
    private StoreCustomDetailActivity activity;
    /**
     * Selects whose info initView requests; set only by the constructor.
     */
    private int                   customerId;

    /** 车牌经销商认证 */
    private LinearLayout         authLayout;
    private MyListView           authListView;
    private CommonListAdapter    carAdapter;
    private List<StoreCustomBaseInfoModel.CarList> carList = new ArrayList<StoreCustomBaseInfoModel.CarList>();

    public StoreBaseInfoFragment(int customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_base_info_in;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        // Views and adapters are set up before the request, because showStoreCustomBaseInfo
        // notifies both adapters and may hide authLayout.
        initInfoList();
        initCarList();

        // Assigned before the request so the callback can pass the header fields to the activity.
        activity = (StoreCustomDetailActivity) getActivity();
        presenter = new StoreCustomBaseInfoPresenter();
        presenter.attachView(this);
        presenter.getStoreCustomBaseInfo(UserUtil.getToken(mContext), customerId);
    }

    private void initCarList() {
        authLayout = findView(R.id.authLl);
        authListView = findView(R.id.authListView);
        carAdapter = new CommonListAdapter<StoreCustomBaseInfoModel.CarList>(mContext, carList,
                R.layout.frag_store_base_info_item) {
            @Override
            public void convert(ViewHolder2 holder, StoreCustomBaseInfoModel.CarList item) {
                ImageView carIv = holder.findView(R.id.base_information_car_iv);
                // Asks ImageUrlUtil for a 144 by 144 variant of the cover; the brand logo below
                // uses the same size.
                carIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.car.cover, 144, 144)));
                holder.setText3(R.id.base_information_brand, item.car.name);
                // The time line is written only when createTime is non-empty; otherwise the row's
                // time text is cleared.
                if (TextUtil.isValidText(item.createTime)) {
                    holder.setText3(R.id.base_information_time, "认证时间：" + DateUtil.formatDate(item.createTime));
                } else {
                    holder.setText3(R.id.base_information_time, "");
                }

                ImageView logoIv = holder.findView(R.id.brandLogo);
                logoIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.brand.logo, 144, 144)));
                holder.setText3(R.id.brandName, item.brand.name);
                // The brand time uses the same createTime as the car time, with the same
                // clear-when-invalid rule.
                if (TextUtil.isValidText(item.createTime)) {
                    holder.setText3(R.id.brandTime, "认证时间：" + DateUtil.formatDate(item.createTime));
                } else {
                    holder.setText3(R.id.brandTime, "");
                }
            }
        };
        authListView.setAdapter(carAdapter);
    }

    /**
     * 初始化基本信息列表
     */
    private void initInfoList() {
        infoListView = findView(R.id.listView);
        infoAdapter = new CommonListAdapter<BaseInoPlusModel>(getContext(), infoItems,
                R.layout.base_info_item) {
            @Override
            public void convert(ViewHolder2 holder, BaseInoPlusModel item) {
                ImageView addIv = holder.findView(R.id.addressIv);
                holder.setText3(R.id.nameTv, item.name);
                holder.setText3(R.id.contentTv, item.content);
                // A valid contentPlus is shown wrapped in parentheses, so "x" becomes "(x)";
                // otherwise contentPlusTv is left as it was.
                if (TextUtil.isValidText(item.contentPlus)) {
                    holder.setText3(R.id.contentPlusTv, "(" + item.contentPlus + ")");
                }
                // Position 5 is the sixth row, which showStoreCustomBaseInfo fills with the
                // company address, and only there is the address icon shown, provided the content
                // is valid. At position 5 with invalid content the icon keeps its previous
                // visibility, and every other position hides it.
                if (holder.getPosition() == 5) {
                    if (TextUtil.isValidText(item.content)) {
                        addIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    addIv.setVisibility(View.GONE);
                }
            }
        };
        infoListView.setAdapter(infoAdapter);
    }

    /**
     * 添加数据到基本信息列表
     */
    private void addInfoItem(String name, String content, String contentPlus) {
        // Appends one row, so rows appear in call order; the adapter's position-5 check depends on
        // that order.
        BaseInoPlusModel infoItem = new BaseInoPlusModel();
        infoItem.setName(name);
        infoItem.setContent(content);
        infoItem.setContentPlus(contentPlus);
        infoItems.add(infoItem);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public void showStoreCustomBaseInfo(StoreCustomBaseInfoModel data) {
        activity.bindCustomInfo(data.id, data.avatar, data.realName, data.nickname, data.sex, data.tel, data.imId);
        // Cleared first so a repeated callback replaces the rows instead of appending a second
        // set.
        infoItems.clear();
        // userDetail is read without a null check, so the response must include it.
        StoreCustomBaseInfoModel.UserDetail detail = data.userDetail;
        addInfoItem("姓名", detail.name, "");
        addInfoItem("分组", detail.group, "");
        addInfoItem("公司", detail.company, "");
        addInfoItem("部门", detail.department, "");
        addInfoItem("职位", detail.position, "");
        // Sixth call, index 5: this is the row that may show the address icon.
        addInfoItem("公司地址", detail.sAddress, "");
        addInfoItem("家庭住址", detail.homeAddress, "");
        addInfoItem("生日", detail.birthday, "");
        addInfoItem("QQ", detail.qq, "");
        addInfoItem("微博", detail.weibo, "");
        addInfoItem("微信", detail.wechat, "");
        addInfoItem("标签", detail.tag, "");
        addInfoItem("备注", detail.remark, "");
        infoAdapter.notifyDataSetChanged();

        // data.carList must be non-null. An empty list hides authLayout and skips the adapter
        // notify, and nothing in this class makes authLayout visible again.
        carList.clear();
        if (data.carList.size() == 0) {
            authLayout.setVisibility(View.GONE);
        } else {
            carList.addAll(data.carList);
            carAdapter.notifyDataSetChanged();
        }
    }
}
