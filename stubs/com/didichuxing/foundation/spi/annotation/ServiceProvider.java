// Stands for the SPI SDK's @ServiceProvider annotation, which marks an implementation for
// the SDK's service loader.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    String alias() default "";
}
