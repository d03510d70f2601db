/*
 * Marker for fields, kept at run time, with a required flag that defaults to true.
 */
package com.telvelix.dm_recyclerview.vh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Required {

    boolean required() default true;
}
