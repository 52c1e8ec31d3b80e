package com.melvitra.kcwc.mvp.view;

public interface IntegralConversionSucceedView extends WrapView {
}
