package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 随手拍话题详情数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicDetailForEssayModel extends TopicDetailModel{

}
