package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.attention.bean.AttentionUserBean;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.AttentionView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Follows and unfollows a user (common/common/executeAttention, cancelAttention) and manages the
 * follow's remark, special flag and group. The first argument is the followed user's id; the second
 * names the signed-in user (callers pass its token or its id), and every request carries the
 * signed-in user's token. showAddAttention / showCancelAttention get the position the caller gave,
 * or else the followed user's id.
 */
public class AttentionDataPresenter extends ReplyPresenter<AttentionView> {
    private GeneralizationService mService;

    @Override
    public void attachView(AttentionView view) {
        super.attachView(view);
        mService = ServiceFactory.getGeneralizationService();
    }

    public void execAttention(String id, String token) {
        follow(mService.executeAttention(id, token(token)), true, id);
    }

    public void execAttention(String id, String token, int position) {
        follow(mService.executeAttention(id, token(token)), true, position);
    }

    /**
     * Follows with a remark.
     */
    public void execAttention(String id, String token, String remark) {
        follow(mService.executeAttention(id, token(token), remark), true, id);
    }

    public void cancelAttention(String id, String token) {
        follow(mService.cancelAttention(id, token(token)), false, id);
    }

    public void cancelAttention(String id, String token, int position) {
        follow(mService.cancelAttention(id, token(token)), false, position);
    }

    /**
     * Saves the remark of a followed user; the user stays followed, so the view hears
     * showAddAttention.
     */
    public void updateRemark(String id, String token, String remark) {
        follow(mService.updateRemark(id, token(token), remark), true, id);
    }

    public void especiallyAttention(String id, String token, boolean special, ResultListener listener) {
        request(mService.especiallyAttention(id, token(token), special ? 1 : 0), listener);
    }

    public void getGroup(String token, ResultListener<List<AttentionUserBean>> listener) {
        request(mService.getAttentionGroup(token(token)), listener);
    }

    public void addGroup(String token, String name, ResultListener<Object> listener) {
        request(mService.addAttentionGroup(token(token), name), listener);
    }

    public void setGroup(String id, String token, String groupId, ResultListener listener) {
        request(mService.setAttentionGroup(id, token(token), groupId), listener);
    }

    private void follow(Observable<ResponseMessage<Object>> observable, final boolean add, final Object result) {
        request(observable, new Reply<Object>() {
            @Override
            public void onData(Object data) {
                if (add) {
                    mView.showAddAttention(result);
                } else {
                    mView.showCancelAttention(result);
                }
            }
        });
    }
}
