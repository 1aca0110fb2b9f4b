package com.ss.android.ugc.aweme.framework.services.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the annotated type to the service interface named by {@link #interfaceName()}.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceBinding {

    /**
     * CLASS retention keeps this in class files only, so runtime reflection cannot read it.
     */
    String interfaceName();

}
