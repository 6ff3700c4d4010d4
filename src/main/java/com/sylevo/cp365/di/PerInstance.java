package com.sylevo.cp365.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the graphs built for one activity, fragment or service on top of the app component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerInstance {
}
