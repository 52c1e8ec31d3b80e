package com.melvitra.kcwc.mvp.presenter;

import android.view.View;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.PublishCommentResult;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.Map;

/**
 * Comments, evaluations and likes of one object (thread, comment, coupon order ...), and the
 * praise, delete and publish actions on them. Each reply goes to the view's showDatas: the
 * CommentModel or LikeListModel of a list, the LikeBean of a praise (with the position and user
 * type the caller gave), or the Comment / View the caller handed in.
 */
public class CommentListPresenter extends ReplyPresenter<CommentListView> {
    private static final int PAGE_SIZE = 20;

    private CommentService mService;

    @Override
    public void attachView(CommentListView view) {
        super.attachView(view);
        mService = ServiceFactory.getCommentService();
    }

    /**
     * First page of the comments on object id of module type, for the vehicle type ("car" or
     * "moto").
     */
    public void loadCommentList(String type, String id, String vehicleType) {
        request(mService.getCommentList(UserUtil.getUserToken(mView.getContext()), type, id, "", vehicleType, 1, PAGE_SIZE), new Reply<CommentModel>() {
            @Override
            public void onData(CommentModel data) {
                mView.showDatas(data);
            }
        });
    }

    public void loadEvaluateList(String type, String id, String vehicleType) {
        request(mService.getEvaluateList(UserUtil.getUserToken(mView.getContext()), type, id, vehicleType, 1, PAGE_SIZE), new Reply<CommentModel>() {
            @Override
            public void onData(CommentModel data) {
                mView.showDatas(data);
            }
        });
    }

    public void loadLikeList(String id, String token) {
        loadLikeList(id, "thread", token);
    }

    public void loadLikeList(String id, String type, String token) {
        request(mService.getLikeList(id, type, "1", token), new Reply<LikeListModel>() {
            @Override
            public void onData(LikeListModel data) {
                mView.showDatas(data);
            }
        });
    }

    public void executePraise(String id, String type, String token) {
        request(mService.executePraise(id, type, token), new Reply<LikeBean>() {
            @Override
            public void onData(LikeBean data) {
                mView.showDatas(data == null ? new LikeBean() : data);
            }
        });
    }

    /**
     * position and userType (1 creator, 2 participant) come back on the LikeBean.
     */
    public void executePraise(String id, String type, String token, final int position, final int userType) {
        request(mService.executePraise(id, type, token), new Reply<LikeBean>() {
            @Override
            public void onData(LikeBean data) {
                LikeBean bean = data == null ? new LikeBean() : data;
                bean.position = position;
                bean.userType = userType;
                mView.showDatas(bean);
            }
        });
    }

    /**
     * Praises a comment; the view gets the comment back.
     */
    public void executePraise(String id, String type, final Comment comment, String token) {
        request(mService.executePraise(id, type, token), new Reply<LikeBean>() {
            @Override
            public void onData(LikeBean data) {
                mView.showDatas(comment);
            }
        });
    }

    /**
     * Praises a comment from a tapped view; the view gets that view back.
     */
    public void executePraise(String id, String type, final View view, String token) {
        request(mService.executePraise(id, type, token), new Reply<LikeBean>() {
            @Override
            public void onData(LikeBean data) {
                mView.showDatas(view);
            }
        });
    }

    public void deleteComment(final Comment comment, int ownerId, String token) {
        request(mService.deleteComment("" + comment.id, "" + ownerId, token), new Reply<Object>() {
            @Override
            public void onData(Object data) {
                mView.showDatas(comment);
            }
        });
    }

    public void publishCmt(Map params) {
        request(mService.publishComment((Map<String, String>) params), new Reply<PublishCommentResult>() {
            @Override
            public void onData(PublishCommentResult data) {
                mView.showDatas(data == null ? new PublishCommentResult() : data);
            }
        });
    }
}
