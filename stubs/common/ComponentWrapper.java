// Stand-in for the measurement SDK's wrapper around one runtime component.
package common;

public class ComponentWrapper {
    public final Object component;

    public ComponentWrapper(Object component) {
        this.component = component;
    }
}
