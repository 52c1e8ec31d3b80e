/*
 * Screen callbacks: two CarColor lists, one per call, for the inner look and the outer look.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarColor;
import java.util.List;

public interface SeecarColorView extends WrapView {
    void showInLook(List<CarColor> colors);

    void showOutLook(List<CarColor> colors);
}
