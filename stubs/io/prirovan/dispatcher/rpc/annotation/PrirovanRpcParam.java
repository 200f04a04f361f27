/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.dispatcher.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Gives the wire name of a call's parameter, and optionally its type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PrirovanRpcParam {
    String value();

    Class<?> deserializationType() default Object.class;
}
