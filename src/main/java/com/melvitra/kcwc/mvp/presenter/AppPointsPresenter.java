/*
 * Fetches the signed-in user's point rewards and shows them as a chain of popups: first the
 * newcomer bonus, then each bonus entry one at a time, then the level-up animation. Each popup's
 * dismiss listener starts the next step, so only one popup is open at a time. The view saved by
 * attachView supplies the Context for every popup, so attachView must run before getAppPoints.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.view.View;
import android.widget.PopupWindow;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.common.jifenpop.builder.LevelUpBuilder;
import com.melvitra.kcwc.common.jifenpop.builder.NewcomerBuilder;
import com.melvitra.kcwc.common.jifenpop.builder.UpgradeBuilder;
import com.melvitra.kcwc.me.EditMyuserInfoActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AppPointModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.AppPointsPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;

public class AppPointsPresenter extends WrapPresenter<AppPointsPresenterView> {
    /**
     * Stored here as well as passed to the parent, because the popup builders and click handlers
     * call mView.getContext().
     */
    private AppPointsPresenterView mView;

    @Override
    public void attachView(AppPointsPresenterView v) {
        mView = v;
    }

    public void getAppPoints() {
        // The token comes from the application context, not from the view, so the request itself
        // does not need the view.
        HttpClientUtil.subscribe(ServiceFactory.getApiService().getAppPoints(UserUtil.getToken(KPlayCarApp.getAppContext())),
                new Observer<ResponseMessage<AppPointModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<AppPointModel> mResponseMessage) {
                        // The chain starts only on status 0 with data present; any other response,
                        // and any error below, shows nothing.
                        if (mResponseMessage.statusCode == 0 && mResponseMessage.data != null) {
                            showXinren(mResponseMessage.data, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * Only the bounds check uses deep. The builder always gets the whole levels array, so a null
     * or empty array (deep 0 >= length 0) shows no animation.
     */
    public void showLevelUp(final int levels[], final int deep) {
        if (levels == null || deep >= levels.length)
            return;
        new LevelUpBuilder().setLevels(levels).setContext(mView.getContext()).loadAnimationJson();
    }

    /**
     * Shows bonus number deep, and its dismiss listener moves on to the next one. With two
     * bonuses: deep 0 shows the first; on dismiss 0 >= 1 is false, so deep 1 shows; on dismiss 1
     * >= 1 is true, so the level-up follows.
     */
    public void showJiangli(final AppPointModel model, final int deep) {
        // With no bonuses the chain goes straight to the level-up step.
        if (model.bonus == null || model.bonus.length == 0) {
            showLevelUp(model.level, 0);
            return;
        }
        // Guards a deep past the end of the array, which returns without showing anything.
        if (deep >= model.bonus.length)
            return;
        new UpgradeBuilder().setTitle(model.bonus[deep].rule_name).setLevel(model.bonus[deep].points)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (deep >= model.bonus.length - 1) {
                            showLevelUp(model.level, 0);
                        } else {
                            showJiangli(model, deep + 1);
                        }
                    }
                }).setContext(mView.getContext()).show();
    }

    public void showXinren(final AppPointModel model, final int deep) {
        // Skips the newcomer popup when there is no first-login reward, its points are 0 or its
        // type is 0.
        if (model.first_login == null || model.first_login.points == 0 || model.first_login.type==0) {
            showJiangli(model, 0);
            return;
        }
        // Type 1 gets the complete-profile button text; every other type gets the view-tasks text.
        new NewcomerBuilder().setButton(model.first_login.type==1?"完善资料，再领20积分":"查看积分任务", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens profile editing with the current user id, type 2 opens rule type 0,
                // and any other type does nothing on click.
                if(model.first_login.type==1) {
                    HashMap<String, Serializable> params = new HashMap<>();
                    params.put("id", UserUtil.getUserId(mView.getContext()));
                    ToastUtil.startActivity(mView.getContext(), params, EditMyuserInfoActivity.class);
                }else if(model.first_login.type==2){
                    RuleActivity.openRuleByType(mView.getContext(),0);
                }
            }
        }).setMessage("恭喜您获得新人专享积分奖励")
                .setPoints(model.first_login.points)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        showJiangli(model, 0);
                    }
                }).setShowDuration(Integer.MAX_VALUE).setContext(mView.getContext()).show();
    }
}
