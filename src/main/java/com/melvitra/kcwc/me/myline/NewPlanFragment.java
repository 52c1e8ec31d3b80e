/*
 * Shows the signed-in user's planned ride routes in a list, reloaded through RideDataPresenter
 * each time the fragment resumes. The presenter reports back through the RideDataView callbacks.
 * showDatas casts the result to RideDataModel and passes it to renderLists, which either shows the
 * empty layout with a message or binds a fresh adapter. Tapping a row either stores the route's
 * fields in KPlayCarApp values and finishes the host MyLineMainActivity (when it is in select
 * mode) or opens a preview or map screen. Each row can also be deleted through the API, which then
 * reloads page 1. renderList is a parallel binder for model.list, which uses different field names
 * and tags routes with roadbooktype "1" instead of "2".
 */
package com.melvitra.kcwc.me.myline;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RideDataModel;
import com.melvitra.kcwc.mvp.presenter.RideDataPresenter;
import com.melvitra.kcwc.mvp.view.RideDataView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the RideDataView for its own presenter, so loading state, errors and results all come
 * back into this fragment.
 */
public class NewPlanFragment extends BaseFragment implements RideDataView {

    /**
     * Gets a brand-new adapter on every render rather than having rows appended.
     */
    protected ListView listView;
    /**
     * Created and attached in initView and used in onResume and after deletes, so initView has to
     * run before either of them.
     */
    private RideDataPresenter presenter;
    /**
     * Only ever assigned 1 in this code, so every request asks for the first page of pageSize
     * rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts false; when true at render time, a no-more-data footer is added once and the flag is
     * cleared.
     */
    private boolean footerAdded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_common_layout;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.list);
        initEmptyView();

        // Attaching this fragment routes the presenter's setLoadingIndicator,
        // showLoadingTasksError and showDatas calls here.
        presenter = new RideDataPresenter();
        presenter.attachView(this);

    }


    /**
     * Left empty; loading happens in onResume instead, so returning from a preview or map screen
     * refreshes the list.
     */
    @Override
    protected void updateData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        String token = UserUtil.getToken(mContext);
        presenter.loadCreateDatas(page + "", pageSize + "", token);
    }

    /**
     * Called from showDatas with the already cast model.
     */
    public void showRideData(final RideDataModel model) {
        renderLists(model);

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // On a failed load only the loading dialog is closed; the list keeps whatever it showed
        // before.
        dismissLoadingDialog();
    }

    @Override
    public void showDatas(Object object) {
        // Throws ClassCastException if the presenter delivers anything other than a RideDataModel.
        RideDataModel model = (RideDataModel) object;
        showRideData(model);
    }

    /**
     * Binds model.lists. size is captured as final so each row's convert can tell whether it is
     * the last row.
     */
    private void renderLists(final RideDataModel model) {
        // A null lists field throws NullPointerException here.
        final int size = model.lists.size();
        // With no routes the list is hidden rather than cleared, and the method returns before any
        // adapter or listener is set.
        if (size == 0) {
            listView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            TextView msgTv = (TextView) mEmptyLayout.findViewById(R.id.msgTv);
            msgTv.setText("亲，您暂无路线规划哦!");
            return;

        } else {
            listView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }

        // The fields below are overwritten on every convert call, so they only ever hold the views
        // of the row bound most recently.
        CommonListAdapter<RideDataModel.RideData> clsorderAdapter = new CommonListAdapter<RideDataModel.RideData>(mContext,
                model.lists, R.layout.my_line_common_list_item) {
            protected SimpleDraweeView bigHeaderImg;
            protected SimpleDraweeView avatar;
            protected TextView title;
            protected TextView text1;
            protected TextView text2;
            protected TextView recTime;
            protected RelativeLayout contentLayout1;
            protected TextView text3;
            protected TextView text4;
            protected RelativeLayout contentLayout2;
            protected View split;

            private TextView speedMaxTv;

            @Override
            public void convert(final ViewHolder2 holder, final RideDataModel.RideData data) {

                bigHeaderImg = (SimpleDraweeView) holder.findView(R.id.bigHeaderImg);
                // Cover is requested at 750x500 and the avatar at 144x144 through
                // ImageUrlUtil.getSizedUrl.
                bigHeaderImg.setImageURI(Uri.parse((ImageUrlUtil.getSizedUrl(data.cover, 750, 500))));
                avatar = (SimpleDraweeView) holder.findView(R.id.avatar);
                avatar.setImageURI(Uri.parse((ImageUrlUtil.getSizedUrl(data.avatar, 144, 144))));
                title = (TextView) holder.findView(R.id.title);
                // Concatenating with "" turns a null title into the text "null". The title is
                // hidden in this list, while renderList shows it.
                title.setText(data.title + "");
                title.setVisibility(View.GONE);
                text1 = (TextView) holder.findView(R.id.text1);
                text1.setText(data.been_start + "");
                text2 = (TextView) holder.findView(R.id.text2);
                text2.setText(data.distance + " km");
                recTime = (TextView) holder.findView(R.id.recTime);
                recTime.setText(data.time);
                contentLayout1 = (RelativeLayout) holder.findView(R.id.contentLayout1);
                text3 = (TextView) holder.findView(R.id.text3);
                text3.setText(data.been_end + "");
                text4 = (TextView) holder.findView(R.id.text4);
                text4.setText(data.been_count + "个途经点");
                contentLayout2 = (RelativeLayout) holder.findView(R.id.contentLayout2);
                split = holder.findView(R.id.split);

                // Hides the separator under the last row only; for example, with 3 routes the row
                // at position 2 has no split line.
                if (holder.getPosition() == size - 1) {
                    split.setVisibility(View.GONE);
                } else {
                    split.setVisibility(View.VISIBLE);
                }

                TextView statustv = (TextView) holder.findView(R.id.rideline_statustv);
                // The badge appears only for bookStatus 2, with status 1 shown as editing and
                // status 2 as in progress. It is hidden otherwise, because recycled rows would
                // keep an earlier row's badge.
                if (data.bookStatus == 2) {
                    statustv.setVisibility(View.VISIBLE);
                    if (data.status == 1) {
                        statustv.setBackgroundResource(R.drawable.shape_tripeding_bg);
                        statustv.setText("编辑中");
                    } else if (data.status == 2) {
                        statustv.setBackgroundResource(R.drawable.shape_tripriding_bg);
                        statustv.setText("进行中");

                    }
                } else {
                    statustv.setVisibility(View.GONE);
                }
                //删除本条记录
                (holder.findView(R.id.item_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("------delete---", "----line----");
                        // The dialog opened here is closed in both success branches and in the
                        // error consumer.
                        showLoadingDialog();
                        // Sends the user token and the route id as a string; io_main switches the
                        // response onto the main thread before the consumers touch views.
                        ServiceFactory.getApiService().linedelete(UserUtil.getToken(context), data.id + "")
                                .compose(RxSchedulers.<ResponseMessage<Object>>io_main())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        // Registers the request with the fragment's subscriptions
                                        // so it can be disposed with them.
                                        addSubscription(disposable);
                                    }
                                }).subscribe(new Consumer<ResponseMessage<Object>>() {
                            @Override
                            public void accept(ResponseMessage<Object> linedeleteResponseMessage) throws Exception {
                                // statusCode 0 is success; any other code shows the server's
                                // statusMessage and leaves the list unchanged.
                                if (linedeleteResponseMessage.statusCode == 0) {
                                    ToastUtil.show(context, "操作成功");
                                    // Reloads from page 1 so the deleted route disappears and the
                                    // list is rebuilt by renderLists.
                                    page = 1;
                                    presenter.loadCreateDatas("" + page, "" + pageSize, UserUtil.getToken(context));
                                } else {
                                    ToastUtil.show(context, linedeleteResponseMessage.statusMessage);
                                }
                                dismissLoadingDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoadingDialog();
                                // Any thrown error, such as a network failure, shows a generic
                                // network error toast.
                                ToastUtil.show(context, "网络错误");
                            }
                        });

                    }
                });
                //选择路线或打开路线预览
                (holder.findView(R.id.item_content)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            // data is final and comes from the adapter, so this guard returns only
                            // if the list itself held a null entry.
                            if (data == null) return;
                            // Requires the host to be MyLineMainActivity (otherwise
                            // ClassCastException), and a null select mode would throw on equals. A
                            // non-empty mode means another screen is picking a route.
                            String status = ((MyLineMainActivity) getActivity()).getSelectMode();
                            if (!(status.equals(""))) {
                                // Stores the picked route under fixed keys before finishing the
                                // activity, so the screen that started the selection can read
                                // them. roadbooktype "2" marks a route bound by renderLists.
                                KPlayCarApp.setValue("SPONSORIS", true);
                                KPlayCarApp.setValue("SPONSOR", data.id + "");
                                KPlayCarApp.setValue("ROADBOOKTITLE", data.title + "");
                                KPlayCarApp.setValue("roadbooktype", "2");
                                KPlayCarApp.setValue("roadbookmileage", data.distance);
                                KPlayCarApp.setValue("roadbookpoint", data.been_count + "");
                                KPlayCarApp.setValue("roadbookScreenshot", data.cover);
                                getActivity().finish();
                            } else {
                                // Outside select mode this opens RideLinePreviewActivity with the
                                // route id, while a row-level item click opens the road map
                                // instead.
                                Map<String, Serializable> extras = new HashMap<>();
                                extras.put("id", data.id);
                                ToastUtil.startActivity(context, extras, RideLinePreviewActivity.class);
                            }

                        }
                    }
                });
            }
        };
        listView.setAdapter(clsorderAdapter);
        // Handles taps on the row itself that are not consumed by item_content or item_delete.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When a footer has been added, ListView wraps the adapter, and the footer
                // position yields null data, which the next line skips.
                RideDataModel.RideData data = (RideDataModel.RideData) parent.getAdapter().getItem(position);
                if (data == null) return;
                // Same hand-back as the item_content click, with mileage and point count from
                // distance and been_count. The no-select-mode path opens the road map by bookId
                // instead of the preview by id.
                String status = ((MyLineMainActivity) getActivity()).getSelectMode();
                if (!(status.equals(""))) {
                    KPlayCarApp.setValue("SPONSORIS", true);
                    KPlayCarApp.setValue("SPONSOR", data.id + "");
                    KPlayCarApp.setValue("ROADBOOKTITLE", data.title + "");
                    KPlayCarApp.setValue("roadbooktype", "2");
                    KPlayCarApp.setValue("roadbookmileage", data.distance);
                    KPlayCarApp.setValue("roadbookpoint", data.been_count + "");
                    KPlayCarApp.setValue("roadbookScreenshot", data.cover);
                    getActivity().finish();
                } else {
                    // Launches the map by bookId, with 0 as the extra argument.
                    RoadMapActivity.launch(getContext(), data.bookId, 0);
                }
            }
        });

        // Because footerAdded is reset to false, a later render does not add a second footer.
        if (footerAdded) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data_layout, listView, false);
            listView.addFooterView(view);
            footerAdded = false;
        }

    }


    /**
     * Mirrors renderLists but binds model.list with its own fields: addresses, mileage, a time
     * range, via count and top speed. Its rows have no delete or content click handlers, only the
     * list's item click.
     */
    private void renderList(final RideDataModel model) {
        final int size = model.list.size();
        if (size == 0) {
            listView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            TextView msgTv = (TextView) mEmptyLayout.findViewById(R.id.msgTv);
            msgTv.setText("亲，您暂无路线规划哦!");
            return;

        } else {
            listView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }

        CommonListAdapter<RideDataModel.RideData> clsorderAdapter = new CommonListAdapter<RideDataModel.RideData>(mContext,
                model.list, R.layout.my_line_common_list_item) {
            protected SimpleDraweeView bigHeaderImg;
            protected SimpleDraweeView avatar;
            protected TextView title;
            protected TextView text1;
            protected TextView text2;
            protected TextView recTime;
            protected RelativeLayout contentLayout1;
            protected TextView text3;
            protected TextView text4;
            protected RelativeLayout contentLayout2;
            protected View split;

            private TextView speedMaxTv;

            @Override
            public void convert(final ViewHolder2 holder, final RideDataModel.RideData data) {

                bigHeaderImg = (SimpleDraweeView) holder.findView(R.id.bigHeaderImg);
                bigHeaderImg.setImageURI(Uri.parse((ImageUrlUtil.getSizedUrl(data.cover, 750, 500))));
                avatar = (SimpleDraweeView) holder.findView(R.id.avatar);
                // The avatar here is built from the cover image, resized to 144x144.
                avatar.setImageURI(Uri.parse((ImageUrlUtil.getSizedUrl(data.cover, 144, 144))));
                title = (TextView) holder.findView(R.id.title);
                // Unlike renderLists, the title is visible in these rows.
                title.setVisibility(View.VISIBLE);
                title.setText(data.title + "");
                text1 = (TextView) holder.findView(R.id.text1);
                text1.setText(data.startAdds + "");
                text2 = (TextView) holder.findView(R.id.text2);
                text2.setText(data.mileage + " km");
                recTime = (TextView) holder.findView(R.id.recTime);
                // Shows the time as a range; for example, startTime "08:00" and endTime "10:00"
                // display as "08:00-10:00".
                recTime.setText(data.startTime + "-" + data.endTime);
                contentLayout1 = (RelativeLayout) holder.findView(R.id.contentLayout1);
                text3 = (TextView) holder.findView(R.id.text3);
                text3.setText(data.endAdds + "");
                text4 = (TextView) holder.findView(R.id.text4);
                text4.setText(data.viaCount + "个途经点");
                contentLayout2 = (RelativeLayout) holder.findView(R.id.contentLayout2);
                split = holder.findView(R.id.split);
                speedMaxTv = (TextView) holder.findView(R.id.speedMaxTv);
                // Top speed is shown with a "km/h" suffix, e.g. 60 becomes "60km/h".
                speedMaxTv.setText(data.speedMax + "km/h");
                if (holder.getPosition() == size - 1) {
                    split.setVisibility(View.GONE);
                } else {
                    split.setVisibility(View.VISIBLE);
                }

                TextView statustv = (TextView) holder.findView(R.id.rideline_statustv);
                if (data.bookStatus == 2) {
                    statustv.setVisibility(View.VISIBLE);
                    if (data.status == 1) {
                        statustv.setBackgroundResource(R.drawable.shape_tripeding_bg);
                        statustv.setText("编辑中");
                    } else if (data.status == 2) {
                        statustv.setBackgroundResource(R.drawable.shape_tripriding_bg);
                        statustv.setText("进行中");

                    }
                } else {
                    statustv.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(clsorderAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RideDataModel.RideData data = (RideDataModel.RideData) parent.getAdapter().getItem(position);
                if (data == null) return;
                String status = ((MyLineMainActivity) getActivity()).getSelectMode();
                if (!(status.equals(""))) {
                    KPlayCarApp.setValue("SPONSORIS", true);
                    KPlayCarApp.setValue("SPONSOR", data.id + "");
                    KPlayCarApp.setValue("ROADBOOKTITLE", data.title + "");
                    // roadbooktype "1" marks a route bound by renderList, and mileage comes from
                    // data.mileage rather than distance.
                    KPlayCarApp.setValue("roadbooktype", "1");
                    KPlayCarApp.setValue("roadbookmileage", data.mileage);
                    KPlayCarApp.setValue("roadbookpoint", data.viaCount + "");
                    KPlayCarApp.setValue("roadbookScreenshot", data.cover);
                    getActivity().finish();
                } else {
                    // Outside select mode this also opens the road map by bookId.
                    RoadMapActivity.launch(getContext(), data.bookId, 0);
                }
            }
        });

        // Uses the same one-time footer rule as renderLists, sharing the footerAdded flag.
        if (footerAdded) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data_layout, listView, false);
            listView.addFooterView(view);
            footerAdded = false;
        }

    }

}
