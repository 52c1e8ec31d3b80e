/*
 * Empty class with no members or behavior.
 */
package com.melvitra.kcwc.common.selectbrand;

public class Placeholder {
}
