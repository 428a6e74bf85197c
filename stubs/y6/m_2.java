// Stand-in for a named limit shared by its raise requests.
package y6;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class m_2 {
    public static final Logger c = Logger.getLogger(m_2.class.getName());
    public final String a;
    public final AtomicLong b;

    public m_2(String a, long value) { this.a = a; b = new AtomicLong(value); }
}
