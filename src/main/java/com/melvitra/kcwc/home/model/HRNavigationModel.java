/*
 * Plain data holder for a list of navigation strings.
 */
package com.melvitra.kcwc.home.model;

import java.util.List;

public class HRNavigationModel {
    public List<String> navigation;
}
