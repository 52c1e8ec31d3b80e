/*
 * A Retrofit converter factory that uses one Jackson ObjectMapper to turn response bodies into
 * typed objects and request objects into JSON bodies. The response converter first reads the whole
 * body as text, so the same text can be parsed and, when needed, hashed. A hash is stored only for
 * a ResponseMessage whose data class carries Md5Signed, in its md5 field. Parse failures are
 * logged and, outside debug builds, rethrown as IOException. The response body is closed on every
 * path.
 */
package com.melvitra.kcwc.network;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JacksonConverterFactory extends Converter.Factory {
    /**
     * Every converter made by this factory derives its reader or writer from this mapper for the
     * requested type.
     */
    private final ObjectMapper mapper;

    /**
     * Create an instance using a default {@link ObjectMapper} instance for conversion.
     */
    public static JacksonConverterFactory create() {
        return create(new ObjectMapper());
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static JacksonConverterFactory create(ObjectMapper mapper) {
        if (mapper == null) throw new NullPointerException("mapper == null");
        return new JacksonConverterFactory(mapper);
    }

    private JacksonConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The reader is bound to the full generic type, for example ResponseMessage<Foo>, so
        // nested data is built as Foo.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.readerFor(javaType);
        return new JsonResponseBodyConverter<>(reader);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerFor(javaType);
        return new JsonRequestBodyConverter<>(writer);
    }

    /**
     * A marker read from the runtime class of ResponseMessage.data; RUNTIME retention is what lets
     * getAnnotation see it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Md5Signed {

    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing factory.
     */
    class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final ObjectReader objectReader;

        JsonResponseBodyConverter(ObjectReader objectReader) {
            this.objectReader = objectReader;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {

                //read all
                BufferedReader br = new BufferedReader(value.charStream());
                StringBuffer sb = new StringBuffer();
                String line;
                // readLine drops line terminators, so a body with the two lines {"a":1 and } is
                // parsed and hashed as {"a":1}.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                String s = sb.toString();
                T ret = null;

                // When parsing fails, debug builds return the raw text through an unchecked cast
                // to T. Other builds fail the call with an IOException.
                try {
                    ret = objectReader.readValue(s);
                } catch (Throwable e) {
                    ToastUtil.log(new Object[]{e.getMessage()});
                    e.printStackTrace();

                    try {
                        // If AppConfig.isDebug itself throws, that is logged and the parse error
                        // is still rethrown below.
                        if (AppConfig.isDebug()) {
                            return (T) s;
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        ToastUtil.log(new Object[]{ex.getMessage()});
                    }
                    throw new IOException(e);
                }

                // attachMd5 does nothing when ret is null.
                attachMd5(ret, s);

                return ret;
            } finally {
                // Runs after a return, a cast result or a thrown error alike.
                value.close();
            }
        }

        /**
         * Any failed check leaves the response unchanged; md5 is set only on a non-null
         * ResponseMessage whose non-null data has an Md5Signed class.
         */
        private void attachMd5(T t, String s) {
            if (t == null) {
                return;
            }
            if (!(t instanceof ResponseMessage)) {
                return;
            }
            ResponseMessage responseMessage = (ResponseMessage) t;

            if (responseMessage.data == null) {
                return;
            }

            // The annotation is looked up on the data object's runtime class, not on the declared
            // field type.
            Md5Signed md5Signed = responseMessage.data.getClass().getAnnotation(Md5Signed.class);

            if (md5Signed == null) {
                return;
            }

            responseMessage.md5 = EncryptUtil.md5(s);
        }
    }

    static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType JSON_MEDIA_TYPE =
                MediaType.parse("application/json; charset=UTF-8");


        private final ObjectWriter writer;

        JsonRequestBodyConverter(ObjectWriter writer) {
            this.writer = writer;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Jackson writes UTF-8 bytes by default, matching the charset in JSON_MEDIA_TYPE.
            byte[] bytes = writer.writeValueAsBytes(value);
            return RequestBody.create(JSON_MEDIA_TYPE, bytes);
        }
    }
}
