/*
 * Jackson target for a lottery push reply, reading only the message id and skipping other keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushLotteryResponse
{
    public int id; //	消息id
}
