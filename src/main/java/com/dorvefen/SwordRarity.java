package com.dorvefen;

/**
 * Rarity tiers, each with a colour and a Russian and English label. of maps a sword index to a
 * tier in bands of twenty.
 */
public enum SwordRarity {
  /**
   * The colours are stored as signed ints and returned unchanged by color().
   */
  COMMON(-4735287, "ОБЫЧНЫЙ", "COMMON"),
  RARE(-11163649, "РЕДКИЙ", "RARE"),
  EPIC(-4821761, "ЭПИЧЕСКИЙ", "EPIC"),
  LEGENDARY(-19641, "ЛЕГЕНДАРНЫЙ", "LEGENDARY"),
  MYTHIC(-41350, "МИФИЧЕСКИЙ", "MYTHIC"),
  ABSOLUTE(-6547, "АБСОЛЮТНЫЙ", "ABSOLUTE");

  private final int color;
  private final String russian;
  private final String english;

  SwordRarity(int color, String russian, String english) {
    this.color = color;
    this.russian = russian;
    this.english = english;
  }

  public int color() {
    return color;
  }

  public String displayName() {
    return DorvefenLanguage.text(russian, english);
  }

  public static SwordRarity of(int index) {
    // For example, index 45 gives EPIC, negative indices give COMMON, and only index 99 or above
    // gives ABSOLUTE.
    if (index < 20) return COMMON;
    if (index < 40) return RARE;
    if (index < 60) return EPIC;
    if (index < 80) return LEGENDARY;
    if (index < 99) return MYTHIC;
    return ABSOLUTE;
  }
}
