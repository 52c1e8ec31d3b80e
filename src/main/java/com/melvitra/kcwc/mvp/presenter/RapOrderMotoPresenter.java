/*
 * Lists the requests a salesman can grab, fetches one request, and sends a grab. The list and the
 * single request both go to showPreBuyList, so the view fills the same list either way. The grab
 * hands its result to a Reply given by the caller.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.RapBuymotoModel;
import com.melvitra.kcwc.mvp.view.RapOrderMotoView;

import java.util.ArrayList;

/**
 * The see-car requests a salesman can grab (抢单): the open list, one request, and the grab itself.
 */
public class RapOrderMotoPresenter extends ReplyPresenter<RapOrderMotoView> {

    private MotoBuyService mService;

    @Override
    public void attachView(RapOrderMotoView view) {
        super.attachView(view);
        mService = ServiceFactory.getMotoBuyService();
    }

    public void getRapOrderList(String token, int page, int pageSize) {
        // Each call here prefers the signed-in token over the one passed in.
        request(mService.getRapOrderList(token(token), page, pageSize), new Reply<RapBuymotoModel>() {
            @Override
            public void onData(RapBuymotoModel data) {
                // Without pagination the header is left as it is, but the list is still shown,
                // empty if missing.
                if (data != null && data.pagination != null) {
                    mView.showHead(data.pagination);
                }
                mView.showPreBuyList(data == null || data.list == null ? new ArrayList<RapBuymotoModel.RapbuyItem>() : data.list);
            }
        });
    }

    public void getRapOrderDetail(String token, int id) {
        request(mService.getRapOrderDetail(token(token), id), new Reply<RapBuymotoModel.RapbuyItem>() {
            @Override
            public void onData(RapBuymotoModel.RapbuyItem data) {
                // The single request is wrapped in a one-element list; with no data the view gets
                // an empty list.
                ArrayList<RapBuymotoModel.RapbuyItem> items = new ArrayList<>();
                if (data != null) {
                    items.add(data);
                }
                mView.showPreBuyList(items);
            }
        });
    }

    /** reply runs only when the server confirms the grab. */
    public void rapOrder(String token, int id, Reply<Object> reply) {
        request(mService.rapOrder(token(token), id), reply);
    }
}
