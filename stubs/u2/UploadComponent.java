// Stand-in for the uploader's component base: registered on creation (O), counted on initialization (P).
package u2;

public class UploadComponent extends a0.c_2 {
    public UploadComponent(H1_2 h) {
        super(h);
        h.O++;
    }

    public void w() {
        if (z) throw new IllegalStateException("Can't initialize twice");
        z = true;
        ((H1_2) x).P++;
    }
}
