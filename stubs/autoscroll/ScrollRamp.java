// Stand-in for the auto-scroll helper's ramp: 0 to 0.5 over the ramp-up, then 0.5 to 1 over the ramp-down.
package autoscroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float deltaY;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;

    public float valueAt(long time) {
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1f, Math.max(0f, (time - startTime) / (float) rampUpDuration));
        }
        // Ramps down as stopValue + (1 - stopValue) * fraction, whereas AndroidX uses (1 -
        // stopValue) + stopValue * fraction.
        return stopValue + (1f - stopValue) * Math.min(1f, (time - stopTime) / (float) rampDownDuration);
    }
}
