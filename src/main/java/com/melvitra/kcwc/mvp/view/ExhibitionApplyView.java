package com.melvitra.kcwc.mvp.view;

public interface ExhibitionApplyView extends WrapView {
}
