/*
 * Jackson-mapped invitation that merchantInviteHtml delivers; server keys map to the field names
 * below, and unknown keys are ignored so extra fields do not fail parsing.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 商家路书邀请Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantInviteInfo {
  @JsonProperty("id")
  public int inviteId;
  @JsonProperty("name")
  public String merchantName;
  /**
   * 加入标记：（0未处理1同意2拒绝）
   */
  @JsonProperty("status")
  public int status;

  @JsonProperty("title")
  public String roadBookTitle;

  @JsonProperty("cover")
  public String coverUrl;

  @JsonProperty("text")
  public String introText;

  @JsonProperty("nickname")
  public String nickname;

  @JsonProperty("create_by")
  public int createBy;

  /**
   * Defaults to 0 when the key is absent, and openRoadBook treats that as no book.
   */
  @JsonProperty("book_id")
  public int bookId;
}
