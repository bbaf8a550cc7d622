package net.minecraft;

/**
 * Stand-in for Minecraft's EquipmentSlot (class_1304): the hand slots are all the host ticks with.
 */
public enum class_1304 {
    field_6173,
    OFFHAND
}
