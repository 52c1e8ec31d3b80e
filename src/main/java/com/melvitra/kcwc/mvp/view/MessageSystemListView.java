package com.melvitra.kcwc.mvp.view;

public interface MessageSystemListView extends WrapView {
}
