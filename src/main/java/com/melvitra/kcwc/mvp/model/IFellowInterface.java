/*
 * Contract for items carrying a unique id and a readable, writable fellow flag.
 */
package com.melvitra.kcwc.mvp.model;

public  interface IFellowInterface   {

    int getFellowUniqueId();
    boolean getIsfellow();

    void setIsfellow(boolean isfellow);
}
