/*
 * Plain mutable holder for a chosen car's ids, hall, booth, name and series name.
 */
package com.melvitra.kcwc.mvp.model;

public  class  CarSelectBean {
      public int carId;
      public int seriesId;
      public String hallId;
        public  int mFirmId;
        public  String  name ;
        public   String boothId ;
        public  String series_name;
    }
