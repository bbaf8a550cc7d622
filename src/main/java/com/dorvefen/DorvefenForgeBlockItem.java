/*
 * Gives the forge block's item a fixed name in Russian and English, built the same way for every
 * stack.
 */
package com.dorvefen;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public final class DorvefenForgeBlockItem extends class_1747 {
  public DorvefenForgeBlockItem(class_2248 block, class_1792.class_1793 properties) {
    super(block, properties);
  }

  /**
   * The stack argument is not read, so every stack of this item shows the same name, chosen by
   * DorvefenLanguage.text from the two wordings.
   */
  @Override
  public class_2561 method_7864(class_1799 stack) {
    return class_2561.method_43470(DorvefenLanguage.text("Великая кузня Dorvefen 9×9", "Dorvefen Grand Forge 9×9"));
  }
}
