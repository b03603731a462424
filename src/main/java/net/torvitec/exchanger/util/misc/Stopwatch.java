/*
 * Times a block of code and prints the elapsed milliseconds to standard output, returning the
 * block's own result.
 */
package net.torvitec.exchanger.util.misc;

import kotlin.jvm.functions.Function0;

public final class Stopwatch {
   public static final Stopwatch INSTANCE = new Stopwatch();

   private Stopwatch() {
   }

   public final <T> T measure(String name, Function0<? extends T> block) {
      long start = System.nanoTime();
      // If the block throws, nothing is printed and the exception propagates unchanged.
      T result = block.invoke();
      // nanoTime is used only as a difference; for example, 2,500,000 ns divided by 1,000,000
      // gives 2.5 ms.
      long duration = System.nanoTime() - start;
      double ms = (double)duration / 1000000.0;
      System.out.println(name + " executed in " + ms + " ms");
      return result;
   }
}
