/*
 * Builds, by reflection, an instance of a type argument that a subclass fixed on its generic
 * superclass.
 */
package com.ralneno.rentinga.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    /**
     * Creates the index-th type argument of instance's generic superclass with its no-arg
     * constructor. Returns null when the superclass is raw or the type cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object instance, int index) {
        // Only the direct superclass is read. Example: for class Foo extends Base<A, B>, getT(foo,
        // 1) creates a B. A type fixed on a class higher up the hierarchy gives null.
        Type type = instance.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // An argument such as List<String> or a type variable is not a Class, so it gives null. An
        // index past the last argument throws.
        if (!(args[index] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) args[index]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
