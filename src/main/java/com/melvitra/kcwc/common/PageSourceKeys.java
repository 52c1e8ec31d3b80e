/*
 * Holds named string constants, which as interface fields are implicitly public, static and final.
 * Each value is used exactly as written, so the trailing spaces in several values and the hyphen
 * in USEDCAR_A02_1's value are part of the key.
 */
package com.melvitra.kcwc.common;

public interface PageSourceKeys {

    String HOME_SEARCH_HOT = "HOME_SEARCH_HOT ";
    String HOME_FOLLOW = "HOME_FOLLOW ";

    String CAR_INDEX_NEARBY = "CAR_INDEX_NEARBY ";
    String CAR_DRIVE_AND_GO_SEARCH = "CAR_DRIVE_AND_GO_SEARCH ";

    String HOME_HOT = "HOME_HOT";
    String CAR_COUPON_INDEX = "CAR_COUPON_INDEX  ";
    String CAR_THREAD_ROADBOOK = "CAR_THREAD_ROADBOOK  ";
    String SQUARE_RECOMMEND = "SQUARE_RECOMMEND";
    String TICKET_BUY_SUCCESS = "TICKET_BUY_SUCCESS";
    String CAR_FRIEND_COMMUNITY="CAR_FRIEND_COMMUNITY";
    String CAR_PUBLISH_CONTENT="CAR_PUBLISH_CONTENT";
    String HOME_FULL="HOME_FULL";
    String MOTO_DETAIL_AD="MOTO_DETAIL_AD";
    String CAR_DETAIL_AD="CAR_DETAIL_AD";
    String USEDCAR_A02_1="USEDCAR_A02-1";
    String CAR_ROAD_BOOK="CAR_ROAD_BOOK";
    String CAR_ROAD_BOOK_SEARCH_FORM="CAR_ROAD_BOOK_SEARCH_FORM";
    String CAR_CYCLE_INDEX="CAR_CYCLE_INDEX";
    String EMPTY = "";
    String CAR_BENEFIT_INDEX="CAR_BENEFIT_INDEX";
    String MY_CENTER_PAGE="MY_CENTER_PAGE";
}
