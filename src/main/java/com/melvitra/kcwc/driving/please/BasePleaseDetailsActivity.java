package com.melvitra.kcwc.driving.please;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.DrivingRoadBookBean;
import com.melvitra.kcwc.mvp.presenter.PleaseDetailsDataPrenter;
import com.melvitra.kcwc.mvp.view.PleaseDetailsView;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * A screen of one play-car thread's details (PleaseDetailsDataPrenter): the detail page and its team
 * page. It asks for them with loadDetails; the subclass shows them in dataListSucceed and says what
 * a failure means in dataListDefeated.
 */
public abstract class BasePleaseDetailsActivity extends BaseActivity implements PleaseDetailsView {

    private PleaseDetailsDataPrenter presenter;

    /** Asks for thread id's details with its first count applicants. */
    protected void loadDetails(String id, String count) {
        presenter = new PleaseDetailsDataPrenter();
        presenter.attachView(this);
        presenter.getListData(id, 1, id, "0", count, count);
    }

    @Override
    public void ApplyCancelSucceed(BaseBean list) {
    }

    @Override
    public void DetailsSucceed(DrivingRoadBookBean list) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryPresenter(presenter);
    }
}
