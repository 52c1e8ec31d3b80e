/*
 * Participant page response that adds the kicking_permissions int to what ResponsePageData carries
 * for ParticipantModel items.
 */
package com.melvitra.kcwc.me.prizeforward.participant.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.ResponsePageData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParticipantPageData extends ResponsePageData<ParticipantModel> {

    public int kicking_permissions; // 踢人权限
}
