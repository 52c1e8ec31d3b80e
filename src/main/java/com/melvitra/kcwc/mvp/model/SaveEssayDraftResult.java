/*
 * Jackson holder that reads only a points array of PublishPointModel and skips any other JSON
 * keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveEssayDraftResult {
      public PublishPointModel[] points;
}
