/*
 * Turns any request failure into a ResponeThrowable that carries a numeric code and a user
 * message. The type checks run in a fixed order: HTTP error, ServerException, parse errors,
 * connection failure, SSL handshake, the two timeouts, and finally everything else as unknown.
 * Codes come from ErrorCode, except that a ServerException keeps the code and message sent by the
 * server.
 */
package com.melvitra.kcwc.base.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 处理Http请求异常
 */
public class ExceptionHandle {
  /**
   * 请求异常
   */
  public static ResponeThrowable handleException(Throwable e) {
    ResponeThrowable ex;
    if (e instanceof HttpException) {             //HTTP错误
      HttpException httpException = (HttpException) e;
      // Every HTTP status gets NETWORK_ERROR and the same message. All the listed cases fall
      // through to default, so 404 and 503 end up identical.
      ex = new ResponeThrowable(e, ErrorCode.NETWORK_ERROR);
      switch (httpException.code()) {
        case UNAUTHORIZED:
        case FORBIDDEN:
        case NOT_FOUND:
        case REQUEST_TIMEOUT:
        case GATEWAY_TIMEOUT:
        case INTERNAL_SERVER_ERROR:
        case BAD_GATEWAY:
        case SERVICE_UNAVAILABLE:
        default:
          ex.message = "网络错误";  //均视为网络错误
          break;
      }
      return ex;
    } else if (e instanceof ServerException) {    //服务器返回的错误
      ServerException resultException = (ServerException) e;
      // Both code and message are copied from the server exception rather than taken from
      // ErrorCode.
      ex = new ResponeThrowable(resultException, resultException.code);
      ex.message = resultException.message;
      return ex;
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      // Gson, org.json and android.net parse exceptions all map to PARSE_ERROR.
      ex = new ResponeThrowable(e, ErrorCode.PARSE_ERROR);
      ex.message = "解析错误";            //均视为解析错误
      return ex;
    } else if (e instanceof ConnectException) {
      // A refused or failed connection maps to CONNECT_ERROR.
      ex = new ResponeThrowable(e, ErrorCode.CONNECT_ERROR);
      ex.message = "连接失败";
      return ex;
    } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
      // A failed TLS handshake maps to SSL_ERROR.
      ex = new ResponeThrowable(e, ErrorCode.SSL_ERROR);
      ex.message = "证书验证失败";
      return ex;
    } else if (e instanceof ConnectTimeoutException) {
      // Both timeout types share TIMEOUT_ERROR and the same message.
      ex = new ResponeThrowable(e, ErrorCode.TIMEOUT_ERROR);
      ex.message = "连接超时";
      return ex;
    } else if (e instanceof java.net.SocketTimeoutException) {
      ex = new ResponeThrowable(e, ErrorCode.TIMEOUT_ERROR);
      ex.message = "连接超时";
      return ex;
    } else {
      // Anything else lands here, including a null argument, since instanceof is false for null.
      ex = new ResponeThrowable(e, ErrorCode.UNKNOWN_ERROR);
      ex.message = "未知错误";          //未知错误
      return ex;
    }
  }

  /**
   * 约定异常
   */
  class ErrorCode {
    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 连接错误
     */
    public static final int CONNECT_ERROR = 1002;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1003;

    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1005;

    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1006;
  }

  /**
   * 请求异常
   */
  public static class ResponeThrowable extends Exception {
    /**
     * Either an ErrorCode constant or a code sent by the server.
     */
    public int code;
    /**
     * Kept separate from getMessage(), which returns the cause's string form because the
     * constructor calls super(throwable).
     */
    public String message;

    public ResponeThrowable(Throwable throwable, int code) {
      // The original throwable is kept as the cause.
      super(throwable);
      this.code = code;
    }
  }


  /**
   * 服务器返回的错误信息
   */
  public class ServerException extends RuntimeException {
    /**
     * handleException copies this code and message into the ResponeThrowable it builds.
     */
    public int code;
    public String message;
  }


  /**
   * HTTP status codes named only for the switch in handleException, where all of them map the same
   * way.
   */
  private static final int UNAUTHORIZED = 401;
  private static final int FORBIDDEN = 403;
  private static final int NOT_FOUND = 404;
  private static final int REQUEST_TIMEOUT = 408;
  private static final int INTERNAL_SERVER_ERROR = 500;
  private static final int BAD_GATEWAY = 502;
  private static final int SERVICE_UNAVAILABLE = 503;
  private static final int GATEWAY_TIMEOUT = 504;
}
