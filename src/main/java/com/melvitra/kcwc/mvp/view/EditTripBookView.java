/*
 * Callbacks for editing a trip book: the book model, a topic tag list, two RideDataNodeItem lists
 * kept apart, and success or failure messages.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditbookModel;
import com.melvitra.kcwc.mvp.model.RideDataNodeItem;
import com.melvitra.kcwc.mvp.model.Topic;

import java.util.ArrayList;

public interface EditTripBookView extends WrapView{

    void showEditTripbookView(EditbookModel resopose);

    void showTagList(ArrayList<Topic>response);

    /**
     * Same element type as showContinue; only the method called tells the two lists apart.
     */
    void showUnStop(ArrayList<RideDataNodeItem>unStop);

    void showContinue(ArrayList<RideDataNodeItem>continues);

    void showDoFailed(String msg);

    void showSuccess(String msg);
}
