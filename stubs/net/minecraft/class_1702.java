package net.minecraft;

/**
 * Stand-in for Minecraft's HungerManager (class_1702): food level and saturation, both capped as in
 * the game.
 */
public final class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food));
        saturation = Math.max(0.0F, Math.min(foodLevel, saturation + food * saturationModifier * 2.0F));
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }
}
