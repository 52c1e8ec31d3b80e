/*
 * Fetches a salesman's friend list and friend groups, and Builder assembles the friend-list query.
 * attachView must run before either request, because it creates mService. getFriendList goes
 * through request, but getGroupingList uses send and checks the reply's own statusCode.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.FriendListModel;
import com.melvitra.kcwc.mvp.view.BusinessAttentionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A salesman's customers (friends), filtered by name or group, and his customer groups.
 */
public class BusinessAttentionPresenter extends ReplyPresenter<BusinessAttentionView> {
    private ApiService mService;

    @Override
    public void attachView(BusinessAttentionView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * params: built by Builder (token, page, name, friend_group_id).
     */
    public void getFriendList(Map<String, String> params) {
        // A null reply or a null list reaches the view as an empty list.
        request(mService.getFriendList(params), new Reply<FriendListModel>() {
            @Override
            public void onData(FriendListModel data) {
                mView.showFriendList(data == null || data.list == null ? new ArrayList<FriendListModel.ListItem>() : data.list);
            }
        });
    }

    public void getGroupingList(String token) {
        // send hands over the whole model, so success is decided here: statusCode 0 shows the
        // groups.
        send(mService.getFriendGroups(token), new Reply<FriendGroupingModel>() {
            @Override
            public void onData(FriendGroupingModel data) {
                if (data != null && data.statusCode == 0) {
                    mView.showGrouping(data.list == null ? new ArrayList<FriendGroupingModel.ListItem>() : data.list);
                } else {
                    // Forwards the error; a null reply becomes code -1 with an empty message, and
                    // a reply with status 5 passes 5 and its statusMessage.
                    onFailure(data == null ? -1 : data.statusCode, data == null ? "" : data.statusMessage);
                }
            }
        });
    }

    /**
     * The query of the customer list; clearParm drops every filter but the token.
     */
    public static class Builder {
        /**
         * Kept apart from params, so clearParm never removes it.
         */
        private final String token;
        private final Map<String, String> params = new HashMap<>();

        public Builder(String token) {
            this.token = token;
        }

        public Builder clearParm() {
            params.clear();
            return this;
        }

        public Builder page(String page) {
            // put replaces an earlier value: page("2") then page("3") sends page 3.
            params.put("page", page);
            return this;
        }

        public Builder name(String name) {
            params.put("name", name);
            return this;
        }

        public Builder friend_group_id(String groupId) {
            params.put("friend_group_id", groupId);
            return this;
        }

        public Map<String, String> build() {
            // Copies params, so builder calls made after build do not change a map already
            // returned.
            Map<String, String> map = new HashMap<>(params);
            map.put("token", token);
            return map;
        }
    }
}
