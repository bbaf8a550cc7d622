package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): the criteria a player has been
 * granted, each "advancement id/criterion".
 */
public final class class_2985 {
    private final Set<String> granted = new HashSet<>();

    /**
     * Grants a criterion the advancement has, once; false for an unknown or already granted one.
     */
    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "/" + criterion);
    }

    public boolean isGranted(class_2960 advancement, String criterion) {
        return granted.contains(advancement + "/" + criterion);
    }
}
