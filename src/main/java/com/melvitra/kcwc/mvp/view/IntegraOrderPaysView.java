package com.melvitra.kcwc.mvp.view;

public interface IntegraOrderPaysView extends WrapView {
}
