package com.melvitra.kcwc.mvp.view;

public interface ExhibitPlaceDetailView extends WrapView {
}
