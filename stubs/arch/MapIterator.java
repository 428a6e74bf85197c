// Stand-in for AndroidX arch's iterable map iterator: walks the observer entries.
package arch;

import java.util.Iterator;
import java.util.Map;

public class MapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    public final Iterator<Map.Entry<K, V>> entries;

    public MapIterator(Iterator<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return entries.next();
    }
}
