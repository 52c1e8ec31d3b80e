/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.melvitra.kcwc.mvp.model;

public class PublishModelBean {


}
