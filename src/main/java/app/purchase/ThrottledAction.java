/*
 * Wraps an action so that bursts of calls collapse into one run, using a MutableLongState as the
 * time mark shared between calls. invoke reads the wall clock, compares it with the stored mark,
 * and on success stores the new time and then runs the action; otherwise it returns without
 * effect. classId picks one switch branch, but every branch performs this same sequence, so
 * instances differ only by their throttler and action.
 */
package app.purchase;

import androidx.compose.runtime.MutableLongState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only when more than 400 ms have passed since the last accepted run.
public final class ThrottledAction implements Function0<Unit> {
   /**
    * Selects a switch branch; every branch, cases 0 through 28 and default, runs the identical
    * throttle check, so the id alone does not change what invoke does.
    */
   public final int classId;
   /**
    * Holds the timestamp of the last accepted run. Instances sharing one state object throttle
    * each other: a run through any of them blocks all of them for the next 400 ms.
    */
   public final MutableLongState throttler;
   /**
    * Runs at most once per accepted invoke, on the calling thread.
    */
   public final Function0 action;

   /**
    * One of two constructors taking the same three values in different orders; both set every
    * field.
    */
   public ThrottledAction(MutableLongState throttler, Function0 action, int classId) {
      this.classId = classId;
      this.throttler = throttler;
      this.action = action;
   }

   @Override
   public final Unit invoke() {
      switch (this.classId) {
         case 0:
            // The clock is read once and reused for both the comparison and the stored mark, so
            // the two cannot disagree.
            long currentTime_0 = System.currentTimeMillis();
            // Strictly greater: with a mark of 1000, a call at 1400 is dropped and a call at 1401
            // runs and moves the mark to 1401.
            if (currentTime_0 - this.throttler.getLongValue() > 400L) {
               // The mark is written before the action runs, so a call made from inside the
               // action, or right after it throws, is still throttled.
               this.throttler.setLongValue(currentTime_0);
               this.action.invoke();
            }

            // Unit is returned whether the action ran or was dropped; callers get no signal of
            // which.
            return Unit.INSTANCE;
         case 1:
            // Same sequence as case 0: read the clock, compare against the mark, then store and
            // run.
            long currentTime_1 = System.currentTimeMillis();
            if (currentTime_1 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_1);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 2:
            // If the wall clock moves back below the mark the difference is negative, so calls are
            // dropped until the clock passes the mark plus 400.
            long currentTime_2 = System.currentTimeMillis();
            if (currentTime_2 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_2);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 3:
            // A mark of 0 lets the first call through, since the current time in milliseconds far
            // exceeds 400.
            long currentTime_3 = System.currentTimeMillis();
            if (currentTime_3 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_3);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 4:
            // A dropped call does not move the mark, so steady calls spaced 300 ms apart run every
            // second call: 0 runs, 300 drops, 600 runs, 900 drops.
            long currentTime_4 = System.currentTimeMillis();
            if (currentTime_4 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_4);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 5:
            long currentTime_5 = System.currentTimeMillis();
            if (currentTime_5 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_5);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 6:
            // Calls at 100, 200 and 500 ms after an accepted run: the first two are dropped and
            // only the one at 500 runs.
            long currentTime_6 = System.currentTimeMillis();
            if (currentTime_6 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_6);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 7:
            // Time comes from System.currentTimeMillis, so the window follows wall-clock time
            // rather than a monotonic source.
            long currentTime_7 = System.currentTimeMillis();
            if (currentTime_7 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_7);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 8:
            long currentTime_8 = System.currentTimeMillis();
            if (currentTime_8 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_8);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 9:
            // The subtraction is done in long arithmetic, so millisecond timestamps stay far from
            // overflow.
            long currentTime_9 = System.currentTimeMillis();
            if (currentTime_9 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_9);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 10:
            // The 400 threshold is a literal repeated in each branch; changing the window needs
            // the same edit in every case and the default.
            long currentTime_10 = System.currentTimeMillis();
            if (currentTime_10 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_10);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 11:
            long currentTime_11 = System.currentTimeMillis();
            if (currentTime_11 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_11);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 12:
            long currentTime_12 = System.currentTimeMillis();
            if (currentTime_12 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_12);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 13:
            long currentTime_13 = System.currentTimeMillis();
            if (currentTime_13 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_13);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 14:
            long currentTime_14 = System.currentTimeMillis();
            if (currentTime_14 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_14);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 15:
            long currentTime_15 = System.currentTimeMillis();
            if (currentTime_15 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_15);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 16:
            long currentTime_16 = System.currentTimeMillis();
            if (currentTime_16 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_16);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 17:
            long currentTime_17 = System.currentTimeMillis();
            if (currentTime_17 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_17);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 18:
            long currentTime_18 = System.currentTimeMillis();
            if (currentTime_18 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_18);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 19:
            long currentTime_19 = System.currentTimeMillis();
            if (currentTime_19 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_19);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 20:
            long currentTime_20 = System.currentTimeMillis();
            if (currentTime_20 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_20);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 21:
            long currentTime_21 = System.currentTimeMillis();
            if (currentTime_21 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_21);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 22:
            long currentTime_22 = System.currentTimeMillis();
            if (currentTime_22 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_22);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 23:
            long currentTime_23 = System.currentTimeMillis();
            if (currentTime_23 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_23);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 24:
            long currentTime_24 = System.currentTimeMillis();
            if (currentTime_24 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_24);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 25:
            long currentTime_25 = System.currentTimeMillis();
            if (currentTime_25 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_25);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 26:
            long currentTime_26 = System.currentTimeMillis();
            if (currentTime_26 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_26);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 27:
            long currentTime_27 = System.currentTimeMillis();
            if (currentTime_27 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_27);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 28:
            long currentTime_28 = System.currentTimeMillis();
            if (currentTime_28 - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime_28);
               this.action.invoke();
            }

            return Unit.INSTANCE;
         default:
            // Ids above 28 and negative ids land here and behave exactly like the numbered cases.
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.throttler.getLongValue() > 400L) {
               this.throttler.setLongValue(currentTime);
               this.action.invoke();
            }

            return Unit.INSTANCE;
      }
   }

   /**
    * Second constructor with the action first; it stores the same three fields as the other, so
    * either order yields the same behaviour.
    */
   public ThrottledAction(Function0 action, MutableLongState throttler, int classId) {
      this.classId = classId;
      this.action = action;
      this.throttler = throttler;
   }
}
