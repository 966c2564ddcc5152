package org.bukkit.configuration.file;

import java.util.*;

/** Paper API stand-in: a YAML tree read by dotted paths. */
public record FileConfiguration(Map<String, Object> root) {
    public List<Integer> getIntegerList(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value instanceof List<?> list ? list.stream().map(v -> ((Number) v).intValue()).toList() : List.of();
    }
}
