/*
 * Pairs a topic type value with its name.
 */
package com.melvitra.kcwc.mvp.model;

/**
 * 话题类型
 */
public class TopicTypeModel {

    public String type;

    /**
     * 类型名称
     */
    public String name;

}
