package com.melvitra.kcwc.mvp.view;

public interface IntegralPublishView extends WrapView {
}
