package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitEvent;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.view.EventListView;

import java.util.List;

/**
 * Events of an exhibition (or of a place in it), one page at a time; an empty page is reported as
 * "no more".
 */
public class ExhibitEventListPresenter extends ReplyPresenter<EventListView> {
    private ExhibitionService mService;

    @Override
    public void attachView(EventListView view) {
        super.attachView(view);
        mService = ServiceFactory.getExhibitionService();
    }

    public void getEventList(int eventId, int type, int pageSize, int page) {
        request(mService.getEventList(eventId, type, pageSize, page), new Reply<List<ExhibitEvent>>() {
            @Override
            public void onData(List<ExhibitEvent> data) {
                if (data == null || data.isEmpty()) {
                    mView.showNomore("没有更多了");
                } else {
                    mView.showEventList(data);
                }
            }
        });
    }
}
