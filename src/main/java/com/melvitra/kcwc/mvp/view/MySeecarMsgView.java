package com.melvitra.kcwc.mvp.view;

public interface MySeecarMsgView extends WrapView {
}
