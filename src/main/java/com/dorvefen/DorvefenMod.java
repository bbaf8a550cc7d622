/*
 * Registers the mod's content with the game registries: the grand forge block and its item, the
 * forge menu type, 100 generated swords and a creative tab that lists them. All of this happens in
 * static initializers, which run in textual order when the class loads. So the forge exists before
 * the swords, and SWORDS is full before the tab is built. onInitialize only sets up the sword
 * abilities.
 */
package com.dorvefen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

public final class DorvefenMod implements ModInitializer {
    public static final String MOD_ID = "dorvefen";
    /**
     * Shared by every sword: 8192 durability (each sword then sets its own), speed 8, no extra
     * attack bonus, enchantability 22.
     */
    public static final class_9886 SWORD_MATERIAL = new class_9886(
            class_3481.field_49930, 8192, 8.0F, 0.0F, 22, class_3489.field_52381);

    /**
     * Both lists are filled together in index order, so DEFINITIONS.get(i) describes
     * SWORDS.get(i).
     */
    public static final List<SwordDefinition> DEFINITIONS = new ArrayList<>();
    public static final List<class_1792> SWORDS = new ArrayList<>();

    /**
     * Hardness 8, blast resistance 1200 and light level 7 in every state.
     */
    public static final class_2248 GRAND_FORGE = registerBlock("grand_forge", new GrandForgeBlock(class_4970.class_2251.method_9637()
            .method_63500(blockKey("grand_forge")).method_31710(class_3620.field_16005).method_9629(8.0F, 1200.0F)
            .method_9626(class_2498.field_11531)
            .method_9631(state -> 7)));
    public static final class_1792 GRAND_FORGE_ITEM = registerItem("grand_forge", new DorvefenForgeBlockItem(GRAND_FORGE,
            new class_1792.class_1793().method_63686(itemKey("grand_forge")).method_24359()));

    public static final class_3917<GrandForgeMenu> GRAND_FORGE_MENU = class_2378.method_10230(class_7923.field_41187,
            id("grand_forge"), new class_3917<>(GrandForgeMenu::new, class_7701.field_40183));

    public static final class_5321<class_1761> SWORD_TAB_KEY = class_5321.method_29179(class_7924.field_44688, id("dorvefen"));
    public static final class_1761 SWORD_TAB;

    static {
        // Indices 0 to 99 each yield one definition and one item registered under that
        // definition's id.
        for (int i = 0; i < 100; i++) {
            SwordDefinition definition = SwordDefinition.create(i);
            DEFINITIONS.add(definition);
            SWORDS.add(registerItem(definition.id(), new DorvefenSwordItem(definition, new class_1792.class_1793()
                    .method_63686(itemKey(definition.id()))
                    .method_66333(SWORD_MATERIAL, definition.damage() - 1.0F, -2.4F)
                    .method_7895(definition.durability())
                    .method_24359())));
        }
        SWORD_TAB = class_2378.method_39197(class_7923.field_44687, SWORD_TAB_KEY,
                FabricItemGroup.builder()
                        .method_47321(class_2561.method_43471("itemGroup.dorvefen"))
                        .method_47320(() -> SWORDS.get(99).method_7854())
                        .method_47317((parameters, output) -> {
                            // Tab order is the forge first, then the swords from index 0 upward.
                            output.method_45421(GRAND_FORGE_ITEM);
                            SWORDS.forEach(output::method_45421);
                        })
                        .method_47324());
    }

    @Override
    public void onInitialize() {
        // Ability hooks are set up here, after the static registrations have already run on class
        // load.
        SwordAbilities.register();
    }

    private static class_1792 registerItem(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, id(path), item);
    }

    private static class_2248 registerBlock(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, id(path), block);
    }

    private static class_5321<class_1792> itemKey(String path) {
        return class_5321.method_29179(class_7924.field_41197, id(path));
    }

    private static class_5321<class_2248> blockKey(String path) {
        return class_5321.method_29179(class_7924.field_41254, id(path));
    }

    /**
     * Every id uses the "dorvefen" namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
