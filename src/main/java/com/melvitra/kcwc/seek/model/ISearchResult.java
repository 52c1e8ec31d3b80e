/*
 * Contract for search responses that expose their results as a list.
 */
package com.melvitra.kcwc.seek.model;

import java.util.List;

/**
 * 搜索返回结果
 * 
 */

public interface ISearchResult {

    List getList();
}
