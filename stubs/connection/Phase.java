// Stand-in for a connection state machine's phases.
package connection;

public enum Phase {
    Initial, Connected, Failed
}
