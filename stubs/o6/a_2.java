// Stand-in for a Flutter ads plugin and its method channel to Dart (the Dart side is the caller's).
package o6;

public final class a_2 {
    public interface C { void e(String method, Object args, Object result); }

    public final C c;

    public a_2(C c) { this.c = c; }
}
