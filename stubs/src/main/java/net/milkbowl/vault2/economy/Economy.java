/*
 * Declares only three of VaultUnlocked's many Economy methods.
 */
package net.milkbowl.vault2.economy;

import java.math.BigDecimal;
import java.util.UUID;

/** VaultUnlocked stand-in. */
public interface Economy {
    EconomyResponse withdraw(String pluginName, UUID id, BigDecimal amount);
    EconomyResponse deposit(String pluginName, UUID id, BigDecimal amount);
    String format(String pluginName, BigDecimal amount);
}
