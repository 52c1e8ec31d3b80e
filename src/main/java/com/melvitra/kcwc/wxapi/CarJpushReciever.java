/*
 * Receives JPush message callbacks, keeping JPushMessageReceiver's behaviour unchanged.
 */
package com.melvitra.kcwc.wxapi;

import cn.jpush.android.service.JPushMessageReceiver;

public class CarJpushReciever extends JPushMessageReceiver {
}
