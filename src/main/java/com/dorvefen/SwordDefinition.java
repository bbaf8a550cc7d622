/*
 * Builds the fixed stats and crafting recipe of each numbered sword. `create` turns an index into
 * a `SwordDefinition` record whose damage, durability, colour and scale grow with the index. Names
 * come from parallel Russian and English tables, and ability text comes from
 * `SwordAbilityCatalog`. `ingredientAt` answers recipe queries cell by cell over a 9x9 grid.
 * Swords below index 70 use a centred 3x3 letter pattern, and the rest use a generated 9x9 shape;
 * both chain each sword to the previous one through `DorvefenMod.SWORDS`.
 */
package com.dorvefen;

import java.awt.Color;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

/**
 * The record holds the zero-based `index`; `id` is built from `index + 1`, and `color` is a 24-bit
 * RGB value with no alpha byte.
 */
public record SwordDefinition(
        int index,
        String id,
        String name,
        float damage,
        int durability,
        int color,
        float visualScale,
        String abilityName,
        String abilityDescription
) {
    /**
     * There are 100 names, looked up directly by index, so `create` only accepts indexes 0 to 99;
     * any other index throws `ArrayIndexOutOfBoundsException`.
     */
    private static final String[] NAMES = {
            "Искра", "Росток", "Кремень", "Роса", "Шёпот", "Медь", "Туман", "Клык", "Уголь", "Заря",
            "Бриз", "Янтарь", "Мох", "Прилив", "Страж", "Пепел", "Руна", "Гранит", "Оса", "Полдень",
            "Иней", "Гроза", "Фантом", "Терний", "Кобальт", "Мираж", "Риф", "Оникс", "Грифон", "Закат",
            "Комета", "Вихрь", "Гидра", "Титан", "Вулкан", "Левиафан", "Затмение", "Оракул", "Бездна", "Сверхнова",
            "Сапфир", "Рубин", "Изумруд", "Аметист", "Топаз", "Опал", "Лунник", "Солнечник", "Звездник", "Космит",
            "Некромант", "Паладин", "Берсерк", "Хрономант", "Штормовик", "Пустотник", "Серафим", "Драконит", "Феникс", "Астрал",
            "Квант", "Сингулярность", "Парадокс", "Эфир", "Энтропия", "Горизонт", "Нексус", "Абсолют", "Архонт", "Вечность",
            "Кузнец Миров", "Пожиратель Бурь", "Хранитель Времени", "Сердце Дракона", "Глас Бездны", "Крыло Серафима", "Корона Титана", "Око Космоса", "Печать Судьбы", "Ключ Реальности",
            "Альфа", "Омега", "Бесконечность", "Немезида", "Апокалипсис", "Генезис", "Трансцендент", "Империум", "Доминион", "Катаклизм",
            "Создатель", "Разрушитель", "Арбитр", "Мировая Ось", "Последний Рассвет", "Первозданный", "Небесный Закон", "Сердце Вселенной", "Меч Ста Миров", "Dorvefen"
    };
    private static final String[] ELEMENTS = {
            "Свет", "Пламя", "Мороз", "Яд", "Гром", "Ветер", "Жизнь", "Пустота", "Время", "Космос"
    };
    private static final String[] TECHNIQUES = {
            "Метка", "Рывок", "Щит", "Отдача", "Эхо", "Цепь", "Разлом", "Обмен", "Приговор", "Вознесение"
    };
    /**
     * Must stay in the same order as `NAMES`, because `localizedName` picks from either table with
     * the same index.
     */
    private static final String[] NAMES_EN = {
            "Spark", "Sprout", "Flint", "Dew", "Whisper", "Copper", "Mist", "Fang", "Coal", "Dawn",
            "Breeze", "Amber", "Moss", "Tide", "Guardian", "Ash", "Rune", "Granite", "Wasp", "Noon",
            "Frost", "Thunderstorm", "Phantom", "Thorn", "Cobalt", "Mirage", "Reef", "Onyx", "Griffin", "Sunset",
            "Comet", "Whirlwind", "Hydra", "Titan", "Volcano", "Leviathan", "Eclipse", "Oracle", "Abyss", "Supernova",
            "Sapphire", "Ruby", "Emerald", "Amethyst", "Topaz", "Opal", "Moonstone", "Sunstone", "Starstone", "Cosmite",
            "Necromancer", "Paladin", "Berserker", "Chronomancer", "Stormcaller", "Voidwalker", "Seraph", "Dragonite", "Phoenix", "Astral",
            "Quantum", "Singularity", "Paradox", "Aether", "Entropy", "Horizon", "Nexus", "Absolute", "Archon", "Eternity",
            "Worldsmith", "Storm Eater", "Keeper of Time", "Dragon Heart", "Voice of the Abyss", "Seraph Wing", "Titan Crown", "Eye of Cosmos", "Seal of Fate", "Key of Reality",
            "Alpha", "Omega", "Infinity", "Nemesis", "Apocalypse", "Genesis", "Transcendent", "Imperium", "Dominion", "Cataclysm",
            "Creator", "Destroyer", "Arbiter", "World Axis", "Last Dawn", "Primordial", "Celestial Law", "Heart of the Universe", "Sword of a Hundred Worlds", "Dorvefen"
    };

    /**
     * Every stat comes from the index alone, so calling this again with the same index gives an
     * equal record.
     */
    public static SwordDefinition create(int index) {
        int level = index + 1;
        // Damage grows linearly up to index 69 (1 at index 0, 50.68 at index 69), then
        // quadratically from a base of 52: index 70 gives 52.115 and index 99 gives 52 +
        // 30*30*0.115 = 155.5.
        float damage = index < 70 ? 1F + index * 0.72F : 52F + (index - 69) * (index - 69) * 0.115F;
        // Stepping the hue by 137 degrees spreads neighbouring swords far apart on the colour
        // wheel, for example index 3 gets 411 % 360 = 51.
        int hue = index * 137 % 360;
        // The mask drops the alpha byte that `HSBtoRGB` sets, keeping only the RGB bits.
        int color = Color.HSBtoRGB(hue / 360F, 0.68F, 0.96F) & 0xFFFFFF;
        String abilityName = SwordAbilityCatalog.name(index);
        String description = SwordAbilityCatalog.description(index);
        // The id is zero-padded to three digits (index 0 gives `sword_001`). Durability runs from
        // 133 at index 0 to 3796 at index 99, and visual scale from 0.72 to 1.215.
        return new SwordDefinition(
                index,
                String.format("sword_%03d", level),
                NAMES[index],
                damage,
                96 + level * 37,
                color,
                0.72F + index * 0.005F,
                abilityName,
                description
        );
    }

    /**
     * Switches between the two name tables on each call, so the result follows the current
     * language setting.
     */
    public static String localizedName(int index) {
        return DorvefenLanguage.isEnglish() ? NAMES_EN[index] : NAMES[index];
    }

    /**
     * Builds a sentence from the effect chosen by the tens digit, a duration, and the detail
     * chosen by the ones digit. For index 23 it gives "Замораживает цель на 3 сек. и усиливает
     * отбрасывание.", so `index` must be below 100.
     */
    private static String describe(int index) {
        String[] effects = {
                "подсвечивает цель", "поджигает цель", "замораживает цель", "отравляет цель", "призывает разряд",
                "подбрасывает цель", "лечит владельца", "ослабляет цель", "замедляет время цели", "поражает ближайших врагов"
        };
        String[] details = {
                "и помечает её для следующего удара", "и ускоряет владельца", "и создаёт поглощение",
                "и усиливает отбрасывание", "и повторяет часть урона", "и передаёт эффект соседям",
                "и пробивает защиту", "и крадёт здоровье", "и добивает ослабленных врагов",
                "и спасает владельца от смертельного удара"
        };
        // The duration grows by one second every 12 swords: 2 seconds at index 0 and 10 seconds at
        // index 99.
        int duration = 2 + index / 12;
        return Character.toUpperCase(effects[index / 10].charAt(0)) + effects[index / 10].substring(1)
                + " на " + duration + " сек. " + details[index % 10] + ".";
    }

    /**
     * Swords from index 70 upward use the generated 9x9 recipe; lower ones use `standardPattern`.
     */
    public boolean usesNineByNineForge() { return index >= 70; }

    /**
     * `localIndex` reads the 9x9 grid row by row, so 0 to 80 covers it; cell 40 is the centre (row
     * 4, column 4).
     */
    public class_1792 ingredientAt(int localIndex) {
        int row = localIndex / 9;
        int col = localIndex % 9;

        // Small recipes fill only the centre block (rows 3 to 5, columns 3 to 5). Each pattern
        // character maps to an ingredient, and every other cell returns `field_8162`.
        if (!usesNineByNineForge()) {
            int irow = row - 3;
            int icol = col - 3;
            if (irow < 0 || irow > 2 || icol < 0 || icol > 2) return class_1802.field_8162;
            String[] pattern = standardPattern();

            return switch (pattern[irow].charAt(icol)) {
                case 'S' -> grip();
                // Each recipe consumes the previous sword. Index 0 has no previous sword, so it
                // uses the same item as the tier-0 grip.
                case 'P' -> index == 0 ? class_1802.field_8600 : DorvefenMod.SWORDS.get(index - 1);
                case 'M' -> material();
                case 'C' -> catalyst();
                case 'A' -> accent();
                default -> class_1802.field_8162;
            };
        }

        // The shape radius is 2 for indexes 70 to 79, 3 for 80 to 89 and 4 from 90 on.
        int radius = 2 + Math.min(2, (index - 70) / 10);
        // These three fixed cells under the centre are checked before the shape, so the previous
        // sword, a seeded extra item and the grip always sit there. `index - 1` is at least 69
        // here.
        if (row == 8 && col == 4) return DorvefenMod.SWORDS.get(index - 1);
        if (row == 7 && col == 4) return advancedIngredient(index + 5);
        if (row == 6 && col == 4) return grip();

        // `distance` is the Manhattan distance from the centre cell.
        int dr = Math.abs(row - 4);
        int dc = Math.abs(col - 4);
        int distance = dr + dc;
        // The shape depends on `index % 6`: a diamond; diagonals plus the centre cross; a square
        // ring plus the centre cross; a plus sign one cell longer; a checkerboard square; or a
        // wider diamond with every third cell removed by a row, column and index mix.
        boolean filled = switch (index % 6) {
            case 0 -> distance <= radius;
            case 1 -> dr <= radius && dc <= radius && (dr == dc || dr + dc <= 1);
            case 2 -> Math.max(dr, dc) == radius || distance <= 1;
            case 3 -> (dr == 0 || dc == 0) && distance <= radius + 1;
            case 4 -> dr <= radius && dc <= radius && ((row + col) & 1) == 0;
            default -> distance <= radius + 1 && (row * 3 + col + index) % 3 != 0;
        };
        // The seed mixes index, row and column, so filled cells get varied items. For index 72
        // (diamond, radius 2), the centre seed is 936 + 28 + 44 = 1008, and 1008 mod 32 = 16.
        return filled ? advancedIngredient(index * 13 + row * 7 + col * 11) : class_1802.field_8162;
    }

    /**
     * Rows run top to bottom, three characters each. S is the grip, P the previous sword, M
     * material, C catalyst, A accent, and a space is empty. Patterns repeat every 16 indexes, and
     * index 16 gets the same pattern as index 0.
     */
    public String[] standardPattern() {
        if (index == 0) return new String[]{" M ", " M ", " P "};
        return switch (index % 16) {
            case 0 -> new String[]{" M ", " M ", " P "};
            case 1 -> new String[]{" AC", " MP", " S "};
            case 2 -> new String[]{"MCA", " P ", " S "};
            case 3 -> new String[]{" A ", "MCM", " P "};
            case 4 -> new String[]{"M A", "CPM", " S "};
            case 5 -> new String[]{" C ", "AMP", " MS"};
            case 6 -> new String[]{"MCM", "A A", " P "};
            case 7 -> new String[]{" AM", "MCP", "S  "};
            case 8 -> new String[]{"CAC", " M ", " P "};
            case 9 -> new String[]{"M M", "ACA", " P "};
            case 10 -> new String[]{"CMA", " AP", " S "};
            case 11 -> new String[]{"AMC", "MP ", "S  "};
            case 12 -> new String[]{"ACA", "MPM", " S "};
            case 13 -> new String[]{"MCM", "APA", " S "};
            case 14 -> new String[]{"C A", "MPM", " S "};
            default -> new String[]{"MAC", "CP ", " S "};
        };
    }

    /**
     * All three share a tier of index / 10, capped at 6, and differ only by seed. For index 25
     * (tier 2) the catalyst seed 76 gives variant 4, the accent seed 178 gives variant 2, and the
     * material seed 25 gives variant 1.
     */
    public class_1792 catalyst() { return tierIngredient(Math.min(6, index / 10), index * 3 + 1); }
    public class_1792 accent() { return tierIngredient(Math.min(6, index / 10), index * 7 + 3); }
    public class_1792 material() { return tierIngredient(Math.min(6, index / 10), index); }

    /**
     * Uses the same capped tier as `tierIngredient`, so index 60 and above all fall to the default
     * grip.
     */
    public class_1792 grip() {
        return switch (Math.min(6, index / 10)) {
            case 0 -> class_1802.field_8600;
            case 1 -> class_1802.field_8648;
            case 2 -> class_1802.field_8606;
            case 3 -> class_1802.field_8620;
            case 4 -> class_1802.field_8894;
            case 5 -> class_1802.field_49821;
            default -> class_1802.field_8056;
        };
    }

    /**
     * `floorMod` keeps the variant in 0 to 7 even for a negative seed, which plain `%` would not.
     * Any tier above 5 uses the default table.
     */
    private static class_1792 tierIngredient(int tier, int seed) {
        int variant = Math.floorMod(seed, 8);
        return switch (tier) {
            case 0 -> switch (variant) {
                case 0 -> class_1802.field_8118; case 1 -> class_1802.field_20412; case 2 -> class_1802.field_8145;
                case 3 -> class_1802.field_27022; case 4 -> class_1802.field_8665; case 5 -> class_1802.field_8745;
                case 6 -> class_1802.field_8276; default -> class_1802.field_8696;
            };
            case 1 -> switch (variant) {
                case 0 -> class_1802.field_8620; case 1 -> class_1802.field_8397; case 2 -> class_1802.field_8725;
                case 3 -> class_1802.field_8759; case 4 -> class_1802.field_8155; case 5 -> class_1802.field_20414;
                case 6 -> class_1802.field_8777; default -> class_1802.field_28410;
            };
            case 2 -> switch (variant) {
                case 0 -> class_1802.field_8695; case 1 -> class_1802.field_27063; case 2 -> class_1802.field_8662;
                case 3 -> class_1802.field_8434; case 4 -> class_1802.field_8135; case 5 -> class_1802.field_8601;
                case 6 -> class_1802.field_8864; default -> class_1802.field_8614;
            };
            case 3 -> switch (variant) {
                case 0 -> class_1802.field_8477; case 1 -> class_1802.field_8687; case 2 -> class_1802.field_8634;
                case 3 -> class_1802.field_8183; case 4 -> class_1802.field_8814; case 5 -> class_1802.field_8287;
                case 6 -> class_1802.field_8073; default -> class_1802.field_8070;
            };
            case 4 -> switch (variant) {
                case 0 -> class_1802.field_8281; case 1 -> class_1802.field_22421; case 2 -> class_1802.field_8449;
                case 3 -> class_1802.field_8894; case 4 -> class_1802.field_8815; case 5 -> class_1802.field_8613;
                case 6 -> class_1802.field_37525; default -> class_1802.field_38746;
            };
            case 5 -> switch (variant) {
                case 0 -> class_1802.field_8603; case 1 -> class_1802.field_8733; case 2 -> class_1802.field_8494;
                case 3 -> class_1802.field_27064; case 4 -> class_1802.field_8305; case 5 -> class_1802.field_8140;
                case 6 -> class_1802.field_8288; default -> class_1802.field_8207;
            };
            default -> switch (variant) {
                case 0 -> class_1802.field_22020; case 1 -> class_1802.field_22019;
                case 2 -> class_1802.field_8137; case 3 -> class_1802.field_8301; case 4 -> class_1802.field_49813;
                case 5 -> class_1802.field_50139; case 6 -> class_1802.field_8367; default -> class_1802.field_8712;
            };
        };
    }

    /**
     * There are 32 variants chosen by `floorMod`, so any int seed, including a negative one, maps
     * to an item.
     */
    private static class_1792 advancedIngredient(int seed) {
        return switch (Math.floorMod(seed, 32)) {
            case 0 -> class_1802.field_22020; case 1 -> class_1802.field_22018; case 2 -> class_1802.field_8603;
            case 3 -> class_1802.field_8733; case 4 -> class_1802.field_8494;
            case 5 -> class_1802.field_27064; case 6 -> class_1802.field_22019; case 7 -> class_1802.field_38746;
            case 8 -> class_1802.field_8137; case 9 -> class_1802.field_8301; case 10 -> class_1802.field_8207;
            case 11 -> class_1802.field_8140; case 12 -> class_1802.field_8613; case 13 -> class_1802.field_8712;
            case 14 -> class_1802.field_8815; case 15 -> class_1802.field_8449; case 16 -> class_1802.field_22421;
            case 17 -> class_1802.field_23141; case 18 -> class_1802.field_8668; case 19 -> class_1802.field_8288;
            case 20 -> class_1802.field_49813; case 21 -> class_1802.field_50139; case 22 -> class_1802.field_49821;
            case 23 -> class_1802.field_49098; case 24 -> class_1802.field_37525; case 25 -> class_1802.field_37538;
            case 26 -> class_1802.field_8367; case 27 -> class_1802.field_8070; case 28 -> class_1802.field_8614;
            case 29 -> class_1802.field_8864; case 30 -> class_1802.field_8434; default -> class_1802.field_8894;
        };
    }
}
