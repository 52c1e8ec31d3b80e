package com.melvitra.kcwc.mvp.view;

public interface WxStatusView extends WrapView {
}
