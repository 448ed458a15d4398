/*
 * Marks methods meant to be called from Unity; runtime retention keeps the marker visible to
 * reflection.
 */
package com.sy.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UnityCallNative {
}
