package no.ixletia.util;

import java.util.Random;

/**
 * Randomly generates events. They occur randomly every now and then.
 */
public class OccurrenceGenerator {

   private final int interval;
   private final Random random = new Random();

   /**
    * Constructor.
    *
    * @param interval the interval between successive calls to isTrue()
    */
   public OccurrenceGenerator(int interval) {
        this.interval = interval;
    }

   /**
    * Says if the call is to occur or not.
    *
    * @param meanTime mean time between phenomena
    *
    * @return true if element is to occur, false if not
    */
   public boolean isTrue(int meanTime) {
        // The chance per call is one in meanTime / interval, integer division, e.g. 100 / 30 gives
        // 1 in 3. A meanTime below interval makes the bound 0 and nextInt throws.
        return random.nextInt(meanTime / interval) == 0;
    }
}
