/*
 * Auto show ticket read by Jackson: Ticket's fields plus ticket_name into name, with unknown keys
 * skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 
 * 车展门票
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EXTicket extends Ticket {
	
	@JsonProperty("ticket_name")
	public String name;
	
}
