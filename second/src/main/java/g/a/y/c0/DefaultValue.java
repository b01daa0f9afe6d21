package g.a.y.c0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The value a field has when the JSON leaves it out, as text ("50", "DEP", "false"). The mapper
 * leaves a field out of the JSON it writes while it holds this value, and fills it in when it reads
 * JSON without the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultValue {
    String value();
}
