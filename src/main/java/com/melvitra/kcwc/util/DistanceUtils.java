/*
 * Formats distances given in kilometres as display text: below 1 km in metres, above 10000 km in
 * units of 10000 km ("万km"), otherwise in km through DecimalUtils.roundToOneDecimal.
 * distanceToPoint measures the straight-line distance from the position stored in KPlayCarApp to a
 * given point with AMapUtils and passes it in km to formatDistance. Failures yield " ", "0m" or
 * "未知" instead of an exception.
 */
package com.melvitra.kcwc.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.melvitra.kcwc.app.KPlayCarApp;

import java.math.BigDecimal;

public class DistanceUtils {

    public static String formatDistance(double distance) {
        try {

            if (distance < 1) {
                // Truncates rather than rounds, e.g. 0.3567 becomes "356 m".
                return ((int)(distance * 1000)) + " m";
            }
            if (distance > 10000) {
            	String dist=distance / 10000+"";
            	if (HtmlFontUtil.isBlankText(dist)||dist.length()<=1) {
            		return " ";
				}
                // Example: 25000 km passes 2.5 to roundToOneDecimal, giving "2.5 万km".
                return DecimalUtils.roundToOneDecimal(distance / 10000) + " 万km";
            }
            String dist=distance+"";
        	if (HtmlFontUtil.isBlankText(dist)||dist.length()<=1) {
        		return " ";
        	}
            return DecimalUtils.roundToOneDecimal(distance) + " km";
        } catch (Exception e) {
            e.printStackTrace();
            return " ";
        }
    }

    /**
     * Unlike formatDistance, this has no 万 branch, puts no space before the unit, and turns null
     * or non-numeric text into "0m".
     */
    public static String formatDistanceString(String distance) {
        double l;
        try {
            l= Double.parseDouble(distance);

            if (l<1) {
                return ((int)(l*1000))+"m";
            }

            String dist=l+"";

            if (HtmlFontUtil.isBlankText(dist)||dist.length()<=1) {
                return "0m";
            }
            return DecimalUtils.roundToOneDecimal(l)+ "km";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0m";
    }

    /**
     * @param latitude:緯度
     * @param longitud:經度
     */
    public static String distanceToPoint(KPlayCarApp kcApp, String latitude, String longitud) {
        String distance = "未知";
        try{
            // The app's latitude and longitude are stored as strings; a failure to parse them or
            // the arguments leaves the result "未知".
            float mDistance = AMapUtils.calculateLineDistance(new LatLng(
			        Double.parseDouble(kcApp.getLat()),
			        Double.parseDouble(kcApp.getLng())) , new LatLng(
			        Double.parseDouble(latitude),
			        Double.parseDouble(longitud)));
            BigDecimal bigDecimal = new BigDecimal(mDistance);
            // Converts metres to km rounded half-up to one decimal, e.g. 1234 m becomes 1.2 and
            // 456 m becomes 0.5, which formatDistance then shows as "500 m".
            BigDecimal divide = bigDecimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
            float floatValue = divide.floatValue();
            distance = formatDistance(floatValue);
		}catch(Exception e){
			e.printStackTrace();
		}
        return distance;
    }
}
