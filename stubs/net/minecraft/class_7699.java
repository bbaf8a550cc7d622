package net.minecraft;

/**
 * Stand-in for Minecraft's FeatureSet (class_7699): the stand-in has only the default features.
 */
public final class class_7699 {
}
