package com.melvitra.kcwc.mvp.model;

/**
 * Summary:车友详情
 */
public interface CarFriendDetailService {
}
