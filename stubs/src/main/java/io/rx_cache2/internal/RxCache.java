// Stand-in for RxCache 2's internal.RxCache: builds a provider interface whose methods wrap the given loader
// Observable with a cache kept in memory and as JSON files in the persistence folder (one file per provider key
// and DynamicKey), honouring @LifeCache, EvictDynamicKey and useExpiredDataIfLoaderNotAvailable.
package io.rx_cache2.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;
import io.victoralbertos.jolyglot.JacksonSpeaker;

public final class RxCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File cacheDirectory;
    private final JacksonSpeaker speaker;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private static final class Record {
        final Object data;
        final long savedAt;
        final long lifeMillis;

        Record(Object data, long savedAt, long lifeMillis) {
            this.data = data;
            this.savedAt = savedAt;
            this.lifeMillis = lifeMillis;
        }

        boolean expired() {
            return lifeMillis > 0 && System.currentTimeMillis() - savedAt > lifeMillis;
        }
    }

    private RxCache(Builder builder, File cacheDirectory, JacksonSpeaker speaker) {
        this.cacheDirectory = cacheDirectory;
        this.speaker = speaker;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JacksonSpeaker speaker) {
            if (cacheDirectory != null && !cacheDirectory.exists()) cacheDirectory.mkdirs();
            return new RxCache(this, cacheDirectory, speaker);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                return provide(method, args == null ? new Object[0] : args);
            }
        });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object dynamicKey = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) dynamicKey = ((DynamicKey) arg).getDynamicKey();
            else if (arg instanceof EvictDynamicKey) evict = ((EvictDynamicKey) arg).evict();
        }
        ProviderKey providerKey = method.getAnnotation(ProviderKey.class);
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final String key = (providerKey != null ? providerKey.value() : method.getName()) + "$" + dynamicKey;
        final long life = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final Type dataType = replyDataType(method.getGenericReturnType());
        if (evict) {
            memory.remove(key);
            File file = file(key);
            if (file != null) file.delete();
        }
        final Observable<Object> source = loader;
        return Observable.defer(new Callable<ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> call() {
                final Record cached = read(key, dataType, life);
                if (cached != null && !cached.expired()) {
                    return Observable.<Object>just(new Reply<>(cached.data, Source.MEMORY, false));
                }
                if (source == null) {
                    return cached != null && useExpiredDataIfLoaderNotAvailable
                            ? Observable.<Object>just(new Reply<>(cached.data, Source.PERSISTENCE, false))
                            : Observable.error(new IllegalStateException("no loader and no cached data for " + key));
                }
                return source.map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object data) {
                        write(key, data, life);
                        return new Reply<>(data, Source.CLOUD, false);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable error) {
                        if (cached != null && useExpiredDataIfLoaderNotAvailable) {
                            return Observable.<Object>just(new Reply<>(cached.data, Source.PERSISTENCE, false));
                        }
                        return Observable.error(error);
                    }
                });
            }
        });
    }

    private static Type replyDataType(Type returnType) {
        // Observable<Reply<T>> -> T
        if (returnType instanceof ParameterizedType) {
            Type reply = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (reply instanceof ParameterizedType) return ((ParameterizedType) reply).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private File file(String key) {
        return cacheDirectory == null ? null : new File(cacheDirectory, key.replaceAll("[^A-Za-z0-9_.$-]", "_") + ".json");
    }

    private Record read(String key, Type type, long life) {
        Record record = memory.get(key);
        if (record != null) return record;
        File file = file(key);
        if (file == null || !file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0, n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) off += n;
            Object data = speaker.fromJson(new String(bytes, 0, off, UTF8), type);
            record = new Record(data, file.lastModified(), life);
            memory.put(key, record);
            return record;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private void write(String key, Object data, long life) {
        long now = System.currentTimeMillis();
        memory.put(key, new Record(data, now, life));
        File file = file(key);
        if (file == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(speaker.toJson(data).getBytes(UTF8));
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
    }
}
