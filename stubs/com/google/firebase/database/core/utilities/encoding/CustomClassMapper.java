// Stand-in for Firebase Realtime Database CustomClassMapper: maps plain values to the app's beans and back by reflection.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomClassMapper {

    /** Bean, Map, Collection or scalar to plain values: Maps, String, Boolean, Long (whole types) or Double. */
    public static Object convertToPlainJavaTypes(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Number) {
            // A whole Double such as 2.0 stays a Double here, while Firebase reads it back as the
            // Long 2.
            boolean real = o instanceof Double || o instanceof Float;
            return real ? (Object) ((Number) o).doubleValue() : (Object) ((Number) o).longValue();
        }
        if (o instanceof Character || o instanceof Enum) {
            return o.toString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                map.put(String.valueOf(e.getKey()), convertToPlainJavaTypes(e.getValue()));
            }
        } else if (o instanceof Collection) {
            for (Object item : (Collection<?>) o) {
                map.put(String.valueOf(map.size()), convertToPlainJavaTypes(item));
            }
        } else {
            try {
                // @Exclude and @PropertyName are not honoured here, unlike Firebase, so every
                // public getter and public field is written under its own name.
                for (Method m : o.getClass().getMethods()) {
                    String name = m.getName();
                    int skip = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (skip > 0 && name.length() > skip && m.getParameterTypes().length == 0
                            && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                        map.put(decapitalize(name.substring(skip)), convertToPlainJavaTypes(m.invoke(o)));
                    }
                }
                for (Field f : o.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        map.put(f.getName(), convertToPlainJavaTypes(f.get(o)));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot serialize " + o.getClass().getName(), e);
            }
        }
        return map;
    }

    /**
     * Plain value to the given type: a bean (by setters and fields), a Map, or a scalar. As with Firebase, numbers
     * convert between the number types only, a String or boolean is taken only as itself, and anything else throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object o, Class<T> clazz) {
        return (T) convert(o, clazz);
    }

    private static Object convert(Object o, Class<?> type) {
        if (o == null) {
            return null;
        }
        if (type.isInstance(o) || type == boolean.class && o instanceof Boolean) {
            return o;
        }
        if (o instanceof Number) {
            Number number = (Number) o;
            // A Long outside int range wraps here, so 3000000000 gives -1294967296, where Firebase
            // throws a DatabaseException.
            if (type == Integer.class || type == int.class) {
                return number.intValue();
            }
            if (type == Long.class || type == long.class) {
                return number.longValue();
            }
            if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return number.floatValue();
            }
        }
        if (!(o instanceof Map) || type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Boolean.class) {
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to "
                    + (type == String.class ? "String" : type.getSimpleName()));
        }
        // List targets are not supported here and fail with IllegalArgumentException, as does a
        // class without a no-argument constructor; Firebase builds Lists and throws
        // DatabaseException.
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                setProperty(bean, (String) e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize to " + type.getName(), e);
        }
    }

    // A setter setName, else a field name in the class or its superclasses; unknown keys are ignored.
    private static void setProperty(Object bean, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                // Non-public fields are set too, through setAccessible, while Firebase uses only
                // public setters and fields.
                Field f = c.getDeclaredField(key);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    Object v = convert(value, f.getType());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.set(bean, v);
                    }
                }
                return;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
