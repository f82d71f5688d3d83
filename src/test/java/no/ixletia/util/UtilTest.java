package no.ixletia.util;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;

public class UtilTest extends IxletiaTestCase {

    /**
     * Unit tests for the small utilities in no.ixletia.util, each driving one class through normal
     * use and through the misuse it must refuse with an exception.
     */
    public void testMultiBufferGivesReadersTheNewestBuffer() {
        final Object first = new Object();
        final Object second = new Object();
        // With two buffers, a second getWriteBuffer before hasWritten throws. After each
        // hasWritten the reader gets the buffer just written, and hasRead releases each buffer
        // only once.
        final MultiBuffer multiBuffer = new MultiBuffer(new Object[] {first, second});
        assertSame(first, multiBuffer.getWriteBuffer());
        assertThrows(IxletiaException.class, () -> multiBuffer.getWriteBuffer());
        multiBuffer.hasWritten();
        assertSame(first, multiBuffer.getReadBuffer());
        assertSame(second, multiBuffer.getWriteBuffer());
        multiBuffer.hasWritten();
        assertSame(second, multiBuffer.getReadBuffer());
        multiBuffer.hasRead(first);
        multiBuffer.hasRead(second);
        assertThrows(IxletiaException.class, () -> multiBuffer.hasRead(second));
        assertThrows(IxletiaException.class, () -> multiBuffer.hasRead(new Object()));
    }

    public void testRingBufferKeepsTheLastInOrder() {
        // Capacity 3: after five adds only the last three remain, oldest first.
        RingBuffer ringBuffer = new RingBuffer(3);
        ringBuffer.add("1");
        ringBuffer.add("2");
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(ringBuffer.getElements()));
        ringBuffer.add("3");
        ringBuffer.add("4");
        ringBuffer.add("5");
        assertEquals(Arrays.asList("3", "4", "5"), Arrays.asList(ringBuffer.getElements()));
    }

    public void testRandomPickerAndOccurrenceGeneratorFollowTheirOdds() {
        RandomPicker randomPicker = new RandomPicker();
        randomPicker.addSubject("rare", 1);
        randomPicker.addSubject("common", 9);
        int common = 0;
        for (int i = 0; i < 10000; i++) {
            if (randomPicker.getRandomSubject().equals("common")) common++;
        }
        // Weights 1 and 9 give "common" a 9 in 10 chance, about 9,000 of 10,000 picks.
        assertWithinTenPercent(common, 9000);

        // The test expects isTrue(100) on a generator built with 10 to succeed about 10,000 times
        // in 100,000 calls.
        OccurrenceGenerator occurrenceGenerator = new OccurrenceGenerator(10);
        int occurrences = 0;
        for (int i = 0; i < 100000; i++) {
            if (occurrenceGenerator.isTrue(100)) occurrences++;
        }
        assertWithinTenPercent(occurrences, 10000);
    }

    public void testPerformanceTimerEnforcesPreThenPost() {
        final PerformanceTimer performanceTimer = new PerformanceTimer();
        // post before pre and pre twice both throw, and only the completed pre then post pair is
        // counted.
        assertThrows(IxletiaException.class, () -> performanceTimer.post());
        performanceTimer.pre();
        assertThrows(IxletiaException.class, () -> performanceTimer.pre());
        performanceTimer.post();
        assertEquals(1, performanceTimer.getCount());
    }

    public void testExternalExecutorReturnsWhatTheProgramPrinted() {
        // Expects the program's standard output, trailing newline included.
        assertEquals("hello\n", ExternalExecutor.execute("echo hello"));
    }

    public void testByteArrayBoundsAndCopy() {
        final byte[] bytes = {1, 2, 3, 4, 5};
        // Offset 1 and length 3 cover the values 2, 3 and 4. Ranges ending past the array, 3 plus
        // 3 or offset 6, are refused.
        ByteArray byteArray = new ByteArray(bytes, 1, 3);
        assertThrows(IllegalArgumentException.class, () -> new ByteArray(bytes, 3, 3));
        assertThrows(IllegalArgumentException.class, () -> new ByteArray(bytes, 6, 0));
        // copy writes the range to the start of the target, so the copy has offset 0, and a target
        // shorter than the length throws.
        final ByteArray copied = byteArray.copy(new byte[4]);
        assertEquals("2 3 4 ", copied.toString());
        assertEquals(0, copied.getOffset());
        assertThrows(IxletiaException.class, () -> copied.copy(new byte[2]));
    }

    public void testAssertUtilRefusesBadInput() {
        assertThrows(IllegalArgumentException.class, () -> AssertUtil.assertNotNull(null));
        assertThrows(ClassCastException.class, () -> AssertUtil.assertOfType("text", Integer.class));
        assertThrows(IllegalArgumentException.class, () -> AssertUtil.assertNotNullOrEmpty(Collections.emptyList()));
        // Both bounds are included, so 10 passes for 0 to 10 while 11 fails.
        assertThrows(IllegalArgumentException.class, () -> AssertUtil.assertWithin(11, 0, 10));
        AssertUtil.assertWithin(10, 0, 10);
    }

    public void testIxletiaExceptionReusesItsOwnAndWrapsOthers() {
        IxletiaException own = new IxletiaException("own");
        // An IxletiaException is returned as it is, and any other throwable becomes the cause of a
        // new one.
        assertSame(own, IxletiaException.getSoftwarewriterException(own));
        IOException other = new IOException();
        assertSame(other, IxletiaException.getSoftwarewriterException(other).getCause());
    }
}
