package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's EnvType: the side a class belongs to.
 */
public enum EnvType {
    CLIENT,
    SERVER
}
