package net.minecraft;

import java.util.Set;

/**
 * Stand-in for Minecraft's AdvancementEntry (class_8779): an advancement's id and the names of its
 * criteria.
 */
public record class_8779(class_2960 id, Set<String> criteria) {
}
