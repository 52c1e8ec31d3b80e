/*
 * Declares an empty model type with no fields or methods.
 */
package com.melvitra.kcwc.me.attentions.model;

public class AttentionInterstsLabel {
}
