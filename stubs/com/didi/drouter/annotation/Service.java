// Stand-in for DRouter's @Service (not served by the registry): marks an implementation that DRouter.build(type).getService() returns.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    /** The interfaces it implements as a service. */
    Class<?>[] function();

    /** Names a caller may ask for with setAlias. */
    String[] alias() default {};

    /** 2: one shared instance; otherwise a new instance per getService. */
    int cache() default 0;
}
