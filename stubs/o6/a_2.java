// Stand-in for a Flutter ads plugin and its method channel to Dart.
package o6;

public final class a_2 {
    public interface H { void a(String method, Object args, Object result); }

    public static final class C {
        public final H a;
        public C(H a) { this.a = a; }
        public void e(String method, Object args, Object result) { a.a(method, args, result); }
    }

    public final C c;

    public a_2(C c) { this.c = c; }
}
