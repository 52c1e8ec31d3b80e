package com.melvitra.kcwc.mvp.view;

public interface WaittingPriceView extends WrapView {
}
