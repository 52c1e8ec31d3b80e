/*
 * Four integer codes, 301 through 304, shared as interface constants.
 */
package com.melvitra.kcwc.home;

public interface HomeCodes {
    int HOME_CODE_301 = 301;
    int HOME_CODE_302 = 302;
    int HOME_CODE_303 = 303;
    int HOME_CODE_304 = 304;
}
