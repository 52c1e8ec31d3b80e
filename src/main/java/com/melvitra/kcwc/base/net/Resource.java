/*
 * Immutable value that holds a Status, optional data and an optional message. Each static factory
 * fixes the status, and only error sets a message. equals and hashCode compare all three fields,
 * so two LOADING resources with null data are equal.
 */
package com.melvitra.kcwc.base.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 状态管理
 */
public class Resource<T> {

  @NonNull
  public final Status status;

  @Nullable
  public final T data;

  @Nullable
  public final String message;

  public Resource(@NonNull Status status, @Nullable T data,
                  @Nullable String message) {
    this.status = status;
    this.data = data;
    this.message = message;
  }

  public static <T> Resource<T> success(@Nullable T data) {
    return new Resource<>(Status.SUCCESS, data, null);
  }

  /**
   * msg can be null, for example when NetworkBoundResource passes the message of a throwable that
   * has none.
   */
  public static <T> Resource<T> error(String msg, @Nullable T data) {
    return new Resource<>(Status.ERROR, data, msg);
  }

  public static <T> Resource<T> loading(@Nullable T data) {
    return new Resource<>(Status.LOADING, data, null);
  }

  public static <T> Resource<T> noNet(@Nullable T data) {
    return new Resource<>(Status.NONET, data, null);
  }

  public static <T> Resource<T> leakNet(@Nullable T data) {
    return new Resource<>(Status.LEAKNET, data, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Resource<?> resource = (Resource<?>) o;

    if (status != resource.status) {
      return false;
    }
    // Null-safe comparison: two null messages count as equal.
    if (message != null ? !message.equals(resource.message) : resource.message != null) {
      return false;
    }
    return data != null ? data.equals(resource.data) : resource.data == null;

  }

  @Override
  public int hashCode() {
    int result = status.hashCode();
    // Combines the fields with the usual multiplier of 31, using 0 for a null field, so it stays
    // consistent with equals.
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Resource{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            '}';
  }
}
