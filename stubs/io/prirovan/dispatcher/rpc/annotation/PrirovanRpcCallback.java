/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.dispatcher.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a call's callback parameter and gives the type of a one-output reply. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PrirovanRpcCallback {
    Class<?> deserializationType() default Object.class;
}
