package net.minecraft;

/**
 * Stand-in for Minecraft's TagKey (class_6862): the id of a tag in a registry. The stand-in keeps no
 * tag contents; the mod only hands tags to its tool material.
 */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
}
