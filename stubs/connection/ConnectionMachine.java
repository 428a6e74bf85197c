// Stand-in for a connection state machine that restarts after a failure.
package connection;

import values.Defaults;

public class ConnectionMachine {
    public Phase phase = Phase.Initial;
    public Defaults options;

    public boolean needsRestart() {
        return phase == Phase.Failed;
    }

    public void moveTo(Phase phase, Defaults options) {
        this.phase = phase;
        this.options = options;
    }
}
