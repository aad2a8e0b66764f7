/*
 * Tests that ThreadPoolThreadFactory names its threads with a counter from zero, reports an
 * uncaught exception on System.err with its stack trace, and keeps names distinct under concurrent
 * calls.
 */
package ln.base_concurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;

class ThreadPoolThreadFactoryTest {
    @Test
    void defaultNamesCountFromZero() {
        ThreadPoolThreadFactory factory = new ThreadPoolThreadFactory();
        assertEquals("ThreadPoolThread(0)", factory.newThread(() -> { }).getName());
        assertEquals("ThreadPoolThread(1)", factory.newThread(() -> { }).getName());
    }

    @Test
    void uncaughtExceptionGoesToSystemErr() throws InterruptedException {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.err is swapped for an autoflushing buffer so the report can be read; finally
        // restores it.
        System.setErr(new PrintStream(buffer, true));
        try {
            Thread thread = new ThreadPoolThreadFactory("worker").newThread(() -> {
                throw new IllegalStateException("boom");
            });
            thread.start();
            // After join returns, the uncaught exception has been handled and its report written.
            thread.join();
        } finally {
            System.setErr(err);
        }
        String out = buffer.toString();
        assertTrue(out.contains("worker(0)") && out.contains(" caught exception"), out);
        // The trailing tab-at requires a stack frame after the message.
        assertTrue(out.contains("IllegalStateException: boom\n\tat "), out);
    }

    @Test
    void namesStayDistinctWhenMadeAtOnce() {
        ThreadPoolThreadFactory factory = new ThreadPoolThreadFactory("worker");
        // A set of 2000 parallel-made names must have 2000 members, so no number repeats; 2000
        // next shows none was skipped.
        assertEquals(2000, IntStream.range(0, 2000).parallel()
                .mapToObj(i -> factory.newThread(() -> { }).getName()).collect(Collectors.toSet()).size());
        assertEquals("worker(2000)", factory.newThread(() -> { }).getName());
    }
}
