// Stand-in for the app data sent with service calls.
package u2;

public final class J1_2 {
}
