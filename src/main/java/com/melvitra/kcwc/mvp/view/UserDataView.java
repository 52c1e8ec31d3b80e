package com.melvitra.kcwc.mvp.view;

public interface UserDataView extends WrapView {
}
