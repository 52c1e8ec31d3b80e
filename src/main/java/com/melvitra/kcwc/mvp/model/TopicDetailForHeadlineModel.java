package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 头条话题详情数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicDetailForHeadlineModel extends TopicDetailModel{

}
