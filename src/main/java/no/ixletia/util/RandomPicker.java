package no.ixletia.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import no.ixletia.exception.IxletiaException;

/**
 * Picks a random subject based on weight.
 */
public class RandomPicker {

    private final List buckets = new ArrayList();
    private final Random random = new Random();

    private int next;

    /**
     * Adds a new subject to the picker.
     *
     * @param subject the object that may be picked
     * @param weight weight of the subject, in relation to the other objects added
     */
    public void addSubject(Object subject, int weight) {
        AssertUtil.assertAbove(weight, 0);

        // Cumulative ends: weights 2 and 3 give ends 2 and 5, so the first subject owns 0-1 and
        // the second 2-4.
        next += weight;
        buckets.add(new Bucket(subject, next));
    }

    public Object getRandomSubject() {
        // With no subject added, next is 0 and nextInt throws IllegalArgumentException.
        int index = random.nextInt(next);
        Iterator it = buckets.iterator();
        while (it.hasNext()) {
            Bucket bucket = (Bucket)it.next();
            // Ends ascend in insertion order, so the first end above index marks its owner.
            if (index < bucket.getEnd()) {
                return bucket.getSubject();
            }
        }
        throw new IxletiaException("should never have got here");
    }

    private static class Bucket {

        private final Object subject;
        private final int end;

        public Bucket(Object subject, int end) {
            this.subject = subject;
            this.end = end;
        }

        public Object getSubject() {
            return subject;
        }

        public int getEnd() {
            return end;
        }
    }
}
