// Stand-in for the measurement service's holder of its runtime instance.
package holder;

public class ServiceHolder {
    public final Object instance;

    public ServiceHolder(Object instance) {
        this.instance = instance;
    }
}
