package com.melvitra.kcwc.mvp.view;

public interface RideDataView extends WrapView {
}
