// Stand-in for the measurement runtime as the uploader's host and config source.
package u2;

public interface j0_2 extends A0_2 {
}
