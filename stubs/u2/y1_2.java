// Stand-in for the uploader's worker component.
package u2;

public class y1_2 extends UploadComponent {
    public y1_2(H1_2 h) { super(h); }
}
