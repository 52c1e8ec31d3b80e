/*
 * Searches brands by keyword through the exhibition service and hands the results to the search
 * view, after folding each item's privileges and coupons into one discount list. attachView must
 * run first, since it stores the view and fetches the service that getBrandsearch uses; before
 * that both fields are null. The request goes through HttpClientUtil.subscribeWithAction with an
 * observer and a consumer: the consumer turns the loading indicator on, and onComplete or onError
 * turns it off. Each request's Disposable goes to addSubscription from WrapPresenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SearchBrandModel;
import com.melvitra.kcwc.mvp.view.ExhibitSearchView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExhibitSearchPresenter extends WrapPresenter<ExhibitSearchView>{
    private ExhibitionService mService;
    private ExhibitSearchView mView;

    @Override
    public void attachView(ExhibitSearchView view) {
        this.mView = view;
        mService = ServiceFactory.getExhibitionService();
    }

    /**
     * All four arguments pass unchanged to getBrandSearch; the presenter keeps no paging state, so
     * the caller decides which page and size to ask for next.
     */
    public void getBrandsearch( String keyword, String  sort,int page, int pageSize) {
        Observable<ResponseMessage<SearchBrandModel>> observable =
                mService.getBrandSearch(keyword, sort, page, pageSize);

        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<SearchBrandModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to WrapPresenter's addSubscription so it is tracked with
                // the presenter's other requests.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<SearchBrandModel> response) {

                // Only status 0 is handled; for any other status neither the list nor the empty
                // box is shown.
                if (response.statusCode == 0) {
                    SearchBrandModel model = response.getData();

                    // A null model and an empty item list both lead to the empty box.
                    if (model != null && model.modelItemList.size()!=0) {
                        // Merge privileges and coupons of each item into its discount list
                        for (int i = 0; i < model.modelItemList.size(); i++) {
                            SearchBrandModel.SearchBrandModelItem modelItem = model.modelItemList.get(i);
                            // Privileges become discounts with isCoupon false and their event_id,
                            // factory_id, id, title and type copied; they are appended after
                            // whatever discountList already holds. Example: an item with 2
                            // privileges and 1 coupon gains 3 discounts, the 2 privileges first.
                            for (int j=0;j<modelItem.privilegeList.size();j++){
                                SearchBrandModel.Privilege data=modelItem.privilegeList.get(j);
                                SearchBrandModel.Discount discount=new SearchBrandModel.Discount();
                                discount.event_id=data.event_id;
                                discount.factory_id=data.factory_id;
                                discount.id=data.id;
                                discount.title=data.title;
                                discount.type=data.type;
                                discount.isCoupon=false;
                                modelItem.discountList.add(discount);

                            }
                            // Coupons carry only factory_id, id and title over, so event_id and
                            // type keep Discount's defaults; isCoupon true tells them apart from
                            // privileges.
                            for (int j=0;j<modelItem.couponList.size();j++){
                                SearchBrandModel.Coupon coupon=modelItem.couponList.get(j);
                                SearchBrandModel.Discount discount=new SearchBrandModel.Discount();
                                discount.factory_id=coupon.factory_id;
                                discount.id=coupon.id;
                                discount.title=coupon.title;
                                discount.isCoupon=true;
                                modelItem.discountList.add(discount);

                            }
                        }

                        // The view gets the same item list, now with each discountList filled in.
                        mView.showSearchList(model.modelItemList);
                    }else {
                        mView.showEmptyBox();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only clears the indicator; the view is not told of the error in
                // any other way.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
