/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.melvitra.kcwc.cardiscovery.model;

public class PlaceHolderModel {

}
