// Stand-in for the Kotlin runtime's set helpers: finishes a set builder.
package sets;

import builders.SetBuilder;
import java.util.Collections;

public class Sets {
    public static SetBuilder build(SetBuilder builder) {
        builder.backing = Collections.unmodifiableSet(builder.backing);
        return builder;
    }
}
