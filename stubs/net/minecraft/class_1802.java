package net.minecraft;

/**
 * Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, each a plain item
 * registered under its vanilla id in the item registry, in the order listed here.
 */
public final class class_1802 {
    public static final class_1792 field_8056 = register("end_rod");
    public static final class_1792 field_8070 = register("ghast_tear");
    public static final class_1792 field_8073 = register("rabbit_foot");
    /**
     * A plain item here; in the game it is a block item that places oak planks.
     */
    public static final class_1792 field_8118 = register("oak_planks");
    public static final class_1792 field_8135 = register("magma_cream");
    public static final class_1792 field_8137 = register("nether_star");
    public static final class_1792 field_8140 = register("conduit");
    public static final class_1792 field_8145 = register("flint");
    public static final class_1792 field_8155 = register("quartz");
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8183 = register("blaze_powder");
    public static final class_1792 field_8207 = register("heart_of_the_sea");
    public static final class_1792 field_8276 = register("string");
    public static final class_1792 field_8281 = register("obsidian");
    public static final class_1792 field_8287 = register("experience_bottle");
    /**
     * Stacks to 64 here; in the game a totem stacks to 1.
     */
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8301 = register("end_crystal");
    public static final class_1792 field_8305 = register("sea_lantern");
    public static final class_1792 field_8324 = register("bone_meal");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8397 = register("gold_nugget");
    public static final class_1792 field_8434 = register("prismarine_crystals");
    public static final class_1792 field_8449 = register("ender_eye");
    public static final class_1792 field_8465 = register("crafting_table");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8494 = register("gold_block");
    public static final class_1792 field_8600 = register("stick");
    public static final class_1792 field_8601 = register("glowstone_dust");
    public static final class_1792 field_8603 = register("diamond_block");
    public static final class_1792 field_8606 = register("bone");
    public static final class_1792 field_8613 = register("dragon_breath");
    public static final class_1792 field_8614 = register("phantom_membrane");
    public static final class_1792 field_8620 = register("iron_ingot");
    /**
     * Stacks to 64 and does nothing on use here; the game's ender pearl stacks to 16 and is
     * thrown.
     */
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_8648 = register("bamboo");
    public static final class_1792 field_8662 = register("prismarine_shard");
    public static final class_1792 field_8665 = register("charcoal");
    public static final class_1792 field_8668 = register("beacon");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8696 = register("clay_ball");
    public static final class_1792 field_8712 = register("dragon_head");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8733 = register("emerald_block");
    public static final class_1792 field_8745 = register("leather");
    public static final class_1792 field_8759 = register("lapis_lazuli");
    public static final class_1792 field_8777 = register("slime_ball");
    public static final class_1792 field_8814 = register("fire_charge");
    public static final class_1792 field_8815 = register("shulker_shell");
    public static final class_1792 field_8864 = register("nautilus_shell");
    public static final class_1792 field_8894 = register("blaze_rod");
    public static final class_1792 field_20412 = register("cobblestone");
    public static final class_1792 field_20414 = register("honeycomb");
    public static final class_1792 field_22018 = register("netherite_block");
    public static final class_1792 field_22019 = register("ancient_debris");
    /**
     * Burns like any item here; the game's netherite ingot survives fire and lava.
     */
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_22421 = register("crying_obsidian");
    public static final class_1792 field_23141 = register("respawn_anchor");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_27063 = register("amethyst_shard");
    public static final class_1792 field_27064 = register("amethyst_block");
    public static final class_1792 field_28410 = register("glow_ink_sac");
    public static final class_1792 field_37525 = register("sculk_catalyst");
    public static final class_1792 field_37538 = register("sculk_shrieker");
    public static final class_1792 field_38746 = register("echo_shard");
    public static final class_1792 field_49098 = register("wind_charge");
    public static final class_1792 field_49813 = register("heavy_core");
    public static final class_1792 field_49821 = register("breeze_rod");
    public static final class_1792 field_50139 = register("ominous_trial_key");

    private class_1802() {
    }

    /**
     * Does nothing itself: calling it makes sure this class has initialised, and so registered.
     */
    static void bootstrap() {
    }

    /**
     * Builds each item with only a registry key, so here every one stacks to 64, takes no damage,
     * has no glint and passes on use.
     */
    private static class_1792 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41178, id,
                new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
