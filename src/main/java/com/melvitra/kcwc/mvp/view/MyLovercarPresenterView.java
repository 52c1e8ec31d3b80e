package com.melvitra.kcwc.mvp.view;

public interface MyLovercarPresenterView extends WrapView {
}
