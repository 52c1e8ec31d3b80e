/*
 * Holds the summary counts read from JSON by Jackson; each field maps to the snake_case key in its
 * annotation, unknown keys are ignored and a missing key leaves 0.
 */
package com.melvitra.kcwc.friend.koi.manage.main;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KoiStats {
    @JsonProperty("lucky_nums") public int luckyNums;
    @JsonProperty("send_code_nums") public int sendCodeNums;
    @JsonProperty("thread_join_nums") public int threadJoinNums;
    @JsonProperty("punch_auth_nums") public int punchAuthNums;
    @JsonProperty("punch_nums") public int punchNums;
    @JsonProperty("code_nums") public int codeNums;
}
