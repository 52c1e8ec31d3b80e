/*
 * Holds a response whose outer fields carry a status code, message and request id, with the bound
 * details nested in SecretBindDTOBean.
 */
package com.melvitra.kcwc.mvp.model;

/**
 * Has no ignore-unknown annotation, so unlisted response keys are not explicitly tolerated here.
 */
public class MiddleCallModel {

    public SecretBindDTOBean SecretBindDTO;
    public String Code;
    public String Message;
    public String RequestId;

    public static class SecretBindDTOBean {

        public String SubsId;
        public String Extension;
        public String SecretNo;
    }

}
