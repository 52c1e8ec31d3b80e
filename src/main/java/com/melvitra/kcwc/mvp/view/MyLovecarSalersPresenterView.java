package com.melvitra.kcwc.mvp.view;

public interface MyLovecarSalersPresenterView extends WrapView {
}
