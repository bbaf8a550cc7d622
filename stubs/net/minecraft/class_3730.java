package net.minecraft;

/**
 * Stand-in for Minecraft's SpawnReason (class_3730): the reasons the mod creates entities for.
 */
public enum class_3730 {
    field_16461,
    field_16467
}
