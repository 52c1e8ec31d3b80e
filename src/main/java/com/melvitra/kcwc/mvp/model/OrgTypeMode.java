/*
 * Declares an empty type with no fields or behaviour.
 */
package com.melvitra.kcwc.mvp.model;

public class OrgTypeMode {}
