// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the values set for each group and key. A config proxy answers the value stored for its
 * item's key, or else the interface's default.
 */
public class ConfigManager {

    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, String.valueOf(value));
    }

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            if (value != null) {
                return parse(method, value);
            }
            return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
        }));
    }

    /**
     * Only enums, booleans and ints are parsed; other types get the raw string, unlike RuneLite.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Method method, String value) {
        Class<?> type = method.getReturnType();
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, value);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        return value;
    }
}
