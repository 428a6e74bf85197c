// Stand-in for AndroidX loader's background load task.
package loader;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LoaderTask {
    public final Supplier<?> load;
    public final Consumer<Object> onLoadComplete;

    public LoaderTask(Supplier<?> load, Consumer<Object> onLoadComplete) {
        this.load = load;
        this.onLoadComplete = onLoadComplete;
    }

    public void execute() {
        // Loads and delivers on the calling thread, unlike AndroidX's loader task, which loads on
        // a background executor and delivers on the main thread.
        onLoadComplete.accept(load.get());
    }
}
