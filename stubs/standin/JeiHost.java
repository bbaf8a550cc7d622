/*
 * Collects what a plugin registers in insertion-ordered maps and lays each recipe out once, right
 * after registration. Unlike JEI, run calls only registerCategories, registerRecipes and
 * registerRecipeCatalysts.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * Stand-in for JEI's part of the host: it runs a plugin's register methods, keeps the categories,
 * recipes, info pages and catalysts they register, lays out each recipe through its category, and
 * can draw a laid-out recipe.
 */
public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<class_1792, List<class_2561>> info = new LinkedHashMap<>();
    private final Map<IRecipeType<?>, List<class_1792>> catalysts = new LinkedHashMap<>();
    private final Map<IRecipeType<?>, List<Layout>> layouts = new LinkedHashMap<>();

    /**
     * Registers the plugin's categories, recipes and catalysts, then lays out every recipe.
     */
    public void run(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
        for (IRecipeCategory<?> category : categories) layOut(category);
    }

    @SuppressWarnings("unchecked")
    private <T> void layOut(IRecipeCategory<T> category) {
        List<Layout> laidOut = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) {
            Layout layout = new Layout(recipe, new ArrayList<>());
            category.setRecipe(layout, (T) recipe, () -> true);
            laidOut.add(layout);
        }
        layouts.put(category.getRecipeType(), laidOut);
    }

    /**
     * Draws one laid-out recipe as JEI shows it: the slot backgrounds the category asked for, the
     * slots' first stacks, then what the category draws itself.
     */
    @SuppressWarnings("unchecked")
    public <T> class_332 draw(IRecipeCategory<T> category, Layout layout) {
        class_332 graphics = new class_332(category.getWidth(), category.getHeight(), 2);
        for (Slot slot : layout.slots()) {
            int size = slot.output() ? 26 : 18;
            int offset = slot.output() ? 5 : 1;
            // Unlike JEI's textures, backgrounds are flat grey rectangles. Their size follows
            // whether the slot is an output (26 at offset 5) or an input (18 at offset 1), not
            // which setter was called: an input at 10, 20 fills 9, 19 to 27, 37.
            if (slot.background()[0]) graphics.method_25294(slot.x() - offset, slot.y() - offset, slot.x() - offset + size, slot.y() - offset + size, 0xFF8B8B8B);
            // Only the first stack is drawn, where JEI cycles through a slot's stacks over time.
            if (!slot.stacks().isEmpty()) graphics.method_51427(slot.stacks().get(0), slot.x(), slot.y());
        }
        category.draw((T) layout.recipe(), () -> layout.slots().stream().map(Slot::stacks).toList(), graphics, 0, 0);
        return graphics;
    }

    public List<IRecipeCategory<?>> categories() {
        return Collections.unmodifiableList(categories);
    }

    public List<Object> recipes(IRecipeType<?> type) {
        return recipes.getOrDefault(type, List.of());
    }

    public List<Layout> layouts(IRecipeType<?> type) {
        return layouts.getOrDefault(type, List.of());
    }

    public Map<class_1792, List<class_2561>> info() {
        return Collections.unmodifiableMap(info);
    }

    public List<class_1792> catalysts(IRecipeType<?> type) {
        return catalysts.getOrDefault(type, List.of());
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(IRecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addIngredientInfo(class_1935 item, class_2561... descriptions) {
        info.computeIfAbsent(item.method_8389(), key -> new ArrayList<>()).addAll(List.of(descriptions));
    }

    @Override
    public void addCraftingStation(IRecipeType<?> recipeType, class_1935... items) {
        List<class_1792> stations = catalysts.computeIfAbsent(recipeType, type -> new ArrayList<>());
        for (class_1935 item : items) stations.add(item.method_8389());
    }

    @Override
    public IDrawable createDrawableItemLike(class_1935 item) {
        return new IDrawable() {
            @Override
            public int getWidth() {
                return 16;
            }

            @Override
            public int getHeight() {
                return 16;
            }

            @Override
            public void draw(class_332 graphics, int x, int y) {
                graphics.method_51427(new class_1799(item), x, y);
            }
        };
    }

    /**
     * One recipe and the slots its category laid out for it.
     */
    public record Layout(Object recipe, List<Slot> slots) implements IRecipeLayoutBuilder {
        @Override
        public IRecipeSlotBuilder addInputSlot(int x, int y) {
            Slot slot = new Slot(false, x, y, new ArrayList<>(), new boolean[1]);
            slots.add(slot);
            return slot;
        }

        @Override
        public IRecipeSlotBuilder addOutputSlot(int x, int y) {
            Slot slot = new Slot(true, x, y, new ArrayList<>(), new boolean[1]);
            slots.add(slot);
            return slot;
        }
    }

    /**
     * An input or output slot at x, y, its stacks, and whether it has a background drawn.
     */
    public record Slot(boolean output, int x, int y, List<class_1799> stacks, boolean[] background) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            background[0] = true;
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            background[0] = true;
            return this;
        }

        @Override
        public IRecipeSlotBuilder add(class_1799 stack) {
            stacks.add(stack);
            return this;
        }
    }
}
