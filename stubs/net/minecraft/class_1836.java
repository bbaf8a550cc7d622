package net.minecraft;

/**
 * Stand-in for Minecraft's TooltipType (class_1836): basic or advanced tooltips. The host hands in
 * BASIC.
 */
public enum class_1836 {
    BASIC,
    ADVANCED
}
