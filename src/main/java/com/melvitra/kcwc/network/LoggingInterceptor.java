/*
 * Both log entries go through ToastUtil.log as Formatter text. The response entry repeats the
 * request body and adds the status code, the message and the elapsed milliseconds.
 */
package com.melvitra.kcwc.network;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Formatter;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * In a development build (AppConfig.isDebug), logs each request and response with the time spent
 * in the rest of the chain. Bodies are decoded as UTF-8 unless the content type names a charset.
 */
public class LoggingInterceptor implements Interceptor {
    private final Charset charset;

    public LoggingInterceptor() {
        charset = Charset.forName("UTF-8");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        //resolve request
        Request req = chain.request();
        // Bodies carry tokens and passwords: a release build passes the request on unlogged.
        if (!AppConfig.isDebug()) {
            return chain.proceed(req);
        }

        RequestBody requestBody = req.body();
        String reqString = null;
        if (requestBody != null) {

            Buffer requestBuff = new Buffer();

            // The body is copied into a local buffer only for logging; req itself is forwarded
            // unchanged.
            requestBody.writeTo(requestBuff);

            MediaType contentType = requestBody.contentType();

            Charset ch = this.charset;
            if (contentType != null) {
                // A content type without a charset parameter, such as application/json, falls back
                // to UTF-8.
                ch = contentType.charset(this.charset);
            }

            reqString = requestBuff.readString(ch);
        }

        ToastUtil.log("httpsend", new Formatter()
                .format("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                        req.method(), req.url(), req.headers(), reqString));

        //resolve response
        long t1 = System.nanoTime();

        // t1 and t2 bracket only the rest of the chain, so the logged time excludes the request
        // logging above.
        Response response = chain.proceed(req);

        long t2 = System.nanoTime();

        long dackms = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        ResponseBody body = response.body();
        String backString = null;

        if (response.body() != null) {

            BufferedSource source = body.source();

            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset ch = this.charset;

            MediaType contentType = body.contentType();

            if (contentType != null) {
                try {
                    ch = contentType.charset(this.charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            // Reading a clone leaves the buffered bytes in place, so the returned response still
            // gives the caller its full body.
            backString = buffer.clone().readString(ch);
        }

        ToastUtil.log("httpback", new Formatter()
                .format("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                        response.code(),
                        response.message(),
                        dackms,
                        response.request().url(),
                        reqString,
                        backString));

        return response;
    }
}
