/*
 * States a Resource can report. NetworkBoundResource emits only LOADING, SUCCESS and ERROR.
 */
package com.melvitra.kcwc.base.net;

/**
 * 网络请求状态
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY,
    NONET,
    LEAKNET,
}
