/*
 * Cancel result callbacks; failure receives the whole ResponseMessage rather than only an error
 * string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ResponseMessage;

/**
 * @describe: 取消自驾报名
 */
public interface CancelSelfDriveView extends WrapView {

  void cancelSuccess();
  void cancelFail( ResponseMessage<Object> responseObject);
}
