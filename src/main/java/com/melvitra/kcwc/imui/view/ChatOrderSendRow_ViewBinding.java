/*
 * Connects the views of a ChatOrderSendRow to its fields and later disconnects them. The
 * constructor looks up each view by resource id in a source view and writes it straight into the
 * row's fields, so those fields must be reachable from this package. unbind is the counterpart: it
 * succeeds once, after which this binding holds no row and any further call fails.
 */
package com.melvitra.kcwc.imui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ChatOrderSendRow_ViewBinding implements Unbinder {
  /**
   * The row being bound; set by the constructor and cleared by unbind, so null here means the
   * bindings were already released.
   */
  private ChatOrderSendRow target;

  /**
   * Uses the row as its own view source, since ChatOrderSendRow is passed as the View; its layout
   * must already contain every id looked up below.
   */
  @UiThread
  public ChatOrderSendRow_ViewBinding(ChatOrderSendRow target) {
    this(target, target);
  }

  @UiThread
  public ChatOrderSendRow_ViewBinding(ChatOrderSendRow target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name only feeds that error message.
    target.mTimestampTv = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestampTv'", TextView.class);
    target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", SimpleDraweeView.class);
    target.mMsgorderTitleTv = Utils.findRequiredViewAsType(source, R.id.msgorder_titleTv, "field 'mMsgorderTitleTv'", TextView.class);
    target.mMsgorderServiceTypeTv = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceTypeTv, "field 'mMsgorderServiceTypeTv'", TextView.class);
    target.mMsgorderServiceCar = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceCar, "field 'mMsgorderServiceCar'", TextView.class);
    target.mMsgorderServiceColor = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceColor, "field 'mMsgorderServiceColor'", TextView.class);
    // colorLayout is fetched as a plain View, so no class check is made for it.
    target.colorLayout = Utils.findRequiredView(source, R.id.msgorder_layoutcolor, "field 'colorLayout'");
    target.mMsgorderServiceTime = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceTime, "field 'mMsgorderServiceTime'", TextView.class);
    target.mMsgorderServiceRemark = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceRemark, "field 'mMsgorderServiceRemark'", TextView.class);
    target.mMsgorderServiceName = Utils.findRequiredViewAsType(source, R.id.msgorder_serviceName, "field 'mMsgorderServiceName'", TextView.class);
    target.mMsgorderServicePhone = Utils.findRequiredViewAsType(source, R.id.msgorder_servicePhone, "field 'mMsgorderServicePhone'", TextView.class);
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'mBubble'", RelativeLayout.class);
    target.mBuytime = Utils.findRequiredViewAsType(source, R.id.msgorder_buyTime, "field 'mBuytime'", TextView.class);
    target.mDriveDistanceTv = Utils.findRequiredViewAsType(source, R.id.msgorder_drivedistance, "field 'mDriveDistanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared at once, so a later call finds null
    // and throws above instead of nulling a row twice.
    ChatOrderSendRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the row holding no views from this binding; @CallSuper requires
    // any overriding subclass to call this method.
    target.mTimestampTv = null;
    target.mIvUserhead = null;
    target.mMsgorderTitleTv = null;
    target.mMsgorderServiceTypeTv = null;
    target.mMsgorderServiceCar = null;
    target.mMsgorderServiceColor = null;
    target.colorLayout = null;
    target.mMsgorderServiceTime = null;
    target.mMsgorderServiceRemark = null;
    target.mMsgorderServiceName = null;
    target.mMsgorderServicePhone = null;
    target.mBubble = null;
    target.mBuytime = null;
    target.mDriveDistanceTv = null;
  }
}
