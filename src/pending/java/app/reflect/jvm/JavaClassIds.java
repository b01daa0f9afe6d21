/*
 * Holds one shared ClassId constant for the name java.lang.Class.
 */
package app.reflect.jvm;

import names.ClassId;

public abstract class JavaClassIds {
    public static final ClassId javaLangClassId = new ClassId("java.lang.Class");
}
