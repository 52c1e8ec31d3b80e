package com.melvitra.kcwc.mvp.view;

public interface MsgIsSalerPresenterView extends WrapView {
}
