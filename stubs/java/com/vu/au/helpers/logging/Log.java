/*
 * Stand-in for the maker's helpers library (not available here): marks a Logger field that
 * LogInjector fills with a Log4j logger of the field's class.
 */
package com.vu.au.helpers.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Log {
}
