// Stand-in for the default options a state machine phase starts with.
package values;

public enum Defaults {
    DEFAULT
}
