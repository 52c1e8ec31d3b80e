/*
 * Plain key/value pair held as CharSequence; blank() returns a pair whose key and value are both
 * empty strings, not null.
 */
package com.melvitra.kcwc.me.prizeforward.participant.model;

public class ParticipantFormModel {
    public CharSequence key;
    public CharSequence value;

    public ParticipantFormModel(){}
    public ParticipantFormModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    static public ParticipantFormModel blank() {
        return new ParticipantFormModel("","");
    }
}
