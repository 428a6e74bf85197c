// Stand-in for AndroidX's view compat helper: the reflected View field it caches.
package view;

import java.lang.reflect.Field;

public class ViewReflection {
    public static Field accessor;
}
