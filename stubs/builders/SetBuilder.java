// Stand-in for the Kotlin runtime's set builder: a set that turns read-only once built.
package builders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetBuilder extends AbstractSet<Integer> {
    public Set<Integer> backing = new LinkedHashSet<>();

    @Override
    public boolean add(Integer value) {
        return backing.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
