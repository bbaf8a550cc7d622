package net.minecraft;

/**
 * Stand-in for Minecraft's ActionResult (class_1269): how a use ended.
 */
public final class class_1269 {
    /**
     * Unlike in-game results, these carry only a name.
     */
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 field_52422 = new class_1269("SUCCESS_SERVER");
    public static final class_1269 field_5814 = new class_1269("FAIL");
    public static final class_1269 PASS = new class_1269("PASS");

    private final String name;

    private class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
