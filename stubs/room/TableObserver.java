// Stand-in for Room's invalidation observer: told the ids of the tables that changed.
package room;

import java.util.Set;

public interface TableObserver {
    void notifyInvalidated(Set<Integer> tableIds);
}
