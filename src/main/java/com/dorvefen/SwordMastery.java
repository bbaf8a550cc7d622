/*
 * Stores a per-sword mastery XP value and a chosen specialization as integers in the stack's data
 * component. Level is never stored: each call works it out from the XP and the threshold curve.
 * The stat multipliers build on the level and on the specialization rank, which comes from level
 * 3, 6 and 9. addXp and cycleSpecialization are the only writers, and both send messages to the
 * player.
 */
package com.dorvefen;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class SwordMastery {
  /**
   * The XP cap is threshold(MAX_LEVEL) = 40·100 + 600 = 4600.
   */
  public static final int MAX_LEVEL = 10;
  private static final String XP_KEY = "DorvefenMasteryXp";
  private static final String SPECIALIZATION_KEY = "DorvefenSpecialization";

  public enum Specialization {
    NONE("Не выбрана", "Not selected"),
    POWER("Сила", "Power"),
    COOLDOWN("Скорость", "Swiftness"),
    RADIUS("Размах", "Reach"),
    SUPPORT("Хранитель", "Guardian"),
    SUMMONER("Призыватель", "Summoner");

    private final String russian;
    private final String english;

    Specialization(String russian, String english) {
      this.russian = russian;
      this.english = english;
    }

    public String displayName() {
      return DorvefenLanguage.text(russian, english);
    }
  }

  private SwordMastery() {}

  public static int xp(class_1799 stack) {
    class_9279 data = stack.method_58694(class_9334.field_49628);
    // A stack with no data component, or without the key, counts as 0 XP.
    return data == null ? 0 : data.method_57461().method_68083(XP_KEY, 0);
  }

  public static int level(class_1799 stack) {
    int xp = xp(stack);
    int level = 0;
    while (level < MAX_LEVEL && xp >= threshold(level + 1)) level++;
    return level;
  }

  public static int threshold(int level) {
    int clamped = Math.max(0, Math.min(MAX_LEVEL, level));
    // The total XP needed for a level: level 1 needs 100 and level 2 needs 280. The input is
    // clamped to 0–10, so the curve stops at 4600.
    return 40 * clamped * clamped + 60 * clamped;
  }

  public static float progress(class_1799 stack) {
    int level = level(stack);
    if (level >= MAX_LEVEL) return 1.0f;
    int start = threshold(level);
    // The fraction of the way through the current level, for example 190 XP at level 1 gives
    // (190−100)/(280−100) = 0.5.
    return (float) (xp(stack) - start) / (threshold(level + 1) - start);
  }

  public static void addXp(class_1799 stack, int amount, class_3222 player) {
    // Only Dorvefen swords gain XP, and zero or negative amounts are ignored.
    if (!(stack.method_7909() instanceof DorvefenSwordItem) || amount <= 0) return;
    int previous = level(stack);
    // Total XP is capped at the level-10 threshold, so XP added after the cap is lost.
    int capped = Math.min(threshold(MAX_LEVEL), xp(stack) + amount);
    class_9279.method_57452(class_9334.field_49628, stack, tag -> tag.method_10569(XP_KEY, capped));
    int current = level(stack);
    // Messages and the advancement fire only when the level actually rises, and once per call even
    // if several levels are crossed.
    if (current > previous) {
      player.method_7353(class_2561.method_43470(DorvefenLanguage.text(
        "Владение мечом повышено: ",
        "Sword mastery increased: "
      ) + current + "/" + MAX_LEVEL), true);
      // These three levels are where specializationRank steps up to 1, 2 and 3.
      if (current == 3 || current == 6 || current == 9) {
        player.method_7353(class_2561.method_43470(DorvefenLanguage.text(
          "Открыт новый ранг специализации. Shift + ПКМ — выбрать ветвь.",
          "A new specialization rank is unlocked. Shift + RMB to choose a path."
        )), false);
      }
      if (current >= MAX_LEVEL) {
        DorvefenAdvancements.grant(player, "legendary_mastery", "mastery");
      }
    }
  }

  public static float powerMultiplier(class_1799 stack) {
    float base = 1.0f + level(stack) * 0.04f;
    // At level 10 with POWER at rank 3 this gives 1.4 + 0.36 = 1.76.
    return specialization(stack) == Specialization.POWER ? base + specializationRank(stack) * 0.12f : base;
  }

  public static float radiusBonus(class_1799 stack) {
    // A flat 0.18 per level; the RADIUS path adds 1.25 per rank, so level 10 at rank 3 gives 1.8 +
    // 3.75 = 5.55.
    float base = level(stack) * 0.18f;
    return specialization(stack) == Specialization.RADIUS ? base + specializationRank(stack) * 1.25f : base;
  }

  public static float cooldownMultiplier(class_1799 stack) {
    float base = 1.0f - level(stack) * 0.025f;
    // A lower value means a shorter cooldown: at level 10 the base is 0.75, and COOLDOWN at rank 3
    // brings it down to 0.45, with 0.35 as the floor.
    return specialization(stack) == Specialization.COOLDOWN
      ? Math.max(0.35f, base - specializationRank(stack) * 0.10f)
      : base;
  }

  public static Specialization specialization(class_1799 stack) {
    class_9279 data = stack.method_58694(class_9334.field_49628);
    int value = data == null ? 0 : data.method_57461().method_68083(SPECIALIZATION_KEY, 0);
    Specialization[] values = Specialization.values();
    // A stored ordinal outside the enum's range falls back to NONE.
    return value >= 0 && value < values.length ? values[value] : Specialization.NONE;
  }

  public static int specializationRank(class_1799 stack) {
    if (specialization(stack) == Specialization.NONE) return 0;
    int level = level(stack);
    // NONE always gives rank 0, even at high levels.
    return level >= 9 ? 3 : level >= 6 ? 2 : level >= 3 ? 1 : 0;
  }

  public static boolean cycleSpecialization(class_1799 stack, class_3222 player) {
    // Below level 3 the stack is left unchanged and false is returned.
    if (level(stack) < 3) {
      player.method_7353(class_2561.method_43470(DorvefenLanguage.text(
        "Специализации открываются на 3 уровне владения.",
        "Specializations unlock at mastery level 3."
      )), true);
      return false;
    }
    Specialization current = specialization(stack);
    Specialization[] values = Specialization.values();
    // Step to the next path, wrapping around and never landing on NONE
    Specialization next = values[(current.ordinal() % (values.length - 1)) + 1];
    class_9279.method_57452(class_9334.field_49628, stack, tag -> tag.method_10569(SPECIALIZATION_KEY, next.ordinal()));
    // The rank is read again after the write, so the message shows the new path with the rank set
    // by the current level.
    player.method_7353(class_2561.method_43470(DorvefenLanguage.text(
      "Ветвь меча: ",
      "Sword path: "
    ) + next.displayName() + " " + specializationRank(stack) + "/3"), true);
    return true;
  }
}
