package com.melvitra.kcwc.mvp.view;

public interface FilterDataView extends WrapView {
}
