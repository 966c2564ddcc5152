/*
 * Lacks Bukkit's priority element.
 */
package org.bukkit.event;

import java.lang.annotation.*;

/** Paper API stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    boolean ignoreCancelled() default false;
}
