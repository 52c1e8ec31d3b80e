package com.melvitra.kcwc.mvp.view;

public interface MessageCenterPresenterView extends WrapView {
}
