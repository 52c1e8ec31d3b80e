// Stand-in for RxCache 2's @Expirable: whether the provider's entries may be evicted when the cache is full.
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Expirable {
    boolean value();
}
