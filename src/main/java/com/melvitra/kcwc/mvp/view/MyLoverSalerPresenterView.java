package com.melvitra.kcwc.mvp.view;

public interface MyLoverSalerPresenterView extends WrapView {
}
