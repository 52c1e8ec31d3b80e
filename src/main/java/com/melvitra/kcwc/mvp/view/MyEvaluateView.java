package com.melvitra.kcwc.mvp.view;

public interface MyEvaluateView extends WrapView {
}
