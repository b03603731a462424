/*
 * Holds one shared Material 3 Typography built with default values, handed out by
 * getAppTypography.
 */
package net.torvitec.exchanger.ui.theme;

import androidx.compose.material3.Typography;

public final class TypeKt {
   private static final Typography AppTypography = new Typography();

   public static final Typography getAppTypography() {
      return AppTypography;
   }
}
