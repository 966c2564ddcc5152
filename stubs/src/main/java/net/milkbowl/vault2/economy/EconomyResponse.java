package net.milkbowl.vault2.economy;

/** VaultUnlocked stand-in. */
public record EconomyResponse(boolean transactionSuccess) {}
