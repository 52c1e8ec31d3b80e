/*
 * Runs the activity search and builds its query parameters. Builder collects filter values through
 * chained setters, and build turns them into the string map that getActivitySearch sends. The
 * reply's statusCode then chooses between onPageSuccess and onPageFailure on the view. attachView
 * must run first to set the view and the ApiService. change copies filters from another Builder
 * and equals compares filter states; neither of them involves token, scene_id or page.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ActivityListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ActivityListPresenter extends WrapPresenter<ActivityListView> {
    ActivityListView mView;

    ApiService mService;


    @Override
    public void attachView(ActivityListView view) {
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getActivitySearch(Map<String, String> params) {

        HttpClientUtil.subscribeWithAction(mService.getActivitySearch(params), new Observer<ResponseMessage<ActivityHomeModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onNext(ResponseMessage<ActivityHomeModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.onPageSuccess( responseMessage.data);
                } else {
                    // The status code goes to the view as text, so a code of 5 becomes "5", along
                    // with the server message.
                    mView.onPageFailure(responseMessage.statusCode + "", responseMessage.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * A mutable, chainable set of search filters. Each setter stores its value and returns the
     * same instance, and only build produces the map that getActivitySearch takes.
     */
    public static class Builder {
        private String time;

        private String city_id;

        private String scene_id; // 场景id

        private String tags;

        private String sort;

        private String column;

        private String token;

        private String title;

        /**
         * Stays 0 when setPage is never called, and build sends it on every request.
         */
        private int page;



        /**
         * The token is fixed at construction and has no setter, so it stays the same across change
         * calls.
         */
        public Builder(String token) {
            this.token = token;
        }




        public int getPage() {
            return page;
        }

        /**
         * Copies city_id, column, sort, tags, title and time from the other Builder, nulls
         * included, so a null there clears the value here. scene_id, token and page keep their
         * current values.
         */
        public Builder change(Builder builder) {
            setCity_id(builder.city_id);
            setColumn(builder.column);
            setSort(builder.sort);
            setTags(builder.tags);
            setTitle(builder.title);
            setTime(builder.time);
           return this;
        }
        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setCity_id(String city_id) {
            this.city_id = city_id;
            return this;
        }

        public Builder setColumn(String column) {
            this.column = column;
            return this;
        }

        public Builder setScene_id(String scene_id) {
            this.scene_id = scene_id;
            return this;
        }

        public Builder setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * Null and empty strings are left out, while page is always written as decimal text. For
         * example, new Builder("t").setCity_id("5").setTags("").setPage(2) builds {token=t,
         * city_id=5, page=2}, with no tags entry.
         */
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(time))
                params.put("time", time);
            if (!TextUtils.isEmpty(city_id))
                params.put("city_id", city_id);
            if (!TextUtils.isEmpty(scene_id))
                params.put("scene_id", scene_id);
            if (!TextUtils.isEmpty(tags))
                params.put("tags", tags);
            if (!TextUtils.isEmpty(sort))
                params.put("sort", sort);
            if (!TextUtils.isEmpty(column))
                params.put("column", column);
            if (!TextUtils.isEmpty(title))
                params.put("title", title);
            if (!TextUtils.isEmpty(token))
                params.put("token", token);

            params.put("page", page + "");
            return params;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Builder)){
              return false;
            }
            Builder that=(Builder) obj;
            boolean result=true;

            if (time != null ? !time.equals(that.time) : that.time != null)
            {
                result=false;
            }
            if (city_id != null ? !city_id.equals(that.city_id) : that.city_id != null )
            {
                result=false;
            }
            if (tags != null ? !tags.equals(that.tags) : that.tags != null )
            {
                result=false;
            }
            if (sort != null ? !sort.equals(that.sort) : that.sort != null )
            {
                result=false;
            }
            if (column != null ? !column.equals(that.column) : that.column != null )
            {
                result=false;
            }


            return result;
        }
    }


}
