package g.a.y.c0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The interface extensions (HCIExtension values such as "DB.R19.04.a") that know a field or enum
 * constant. The mapper writes such a field only in requests for one of these extensions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Versions {
    String[] value();
}
