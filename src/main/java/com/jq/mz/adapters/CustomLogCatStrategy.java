/*
 * Writes each Logger message to Logcat, prefixing the tag with one digit from 0 to 9 that differs
 * from the previous call's digit.
 */
package com.jq.mz.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

public class CustomLogCatStrategy implements LogStrategy
{

   /**
    * Starts at 0, so a first draw of 0 becomes 1.
    */
   private int last;

   @Override
   public void log(int priority, @Nullable String tag, @NonNull String message)
   {
      Log.println(priority, randomKey() + tag, message);

   }

   // 随机生成0-9的标签前缀，且不与上一次相同
   private String randomKey()
   {
      int random = (int) (10 * Math.random());
      if (random == last)
      {
         // Example: last is 9 and the draw is 9, so (9 + 1) % 10 = 0.
         random = (random + 1) % 10;
      }
      last = random;
      return String.valueOf(random);
   }
}
