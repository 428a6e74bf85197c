// Stand-in for the uploader's support component.
package u2;

public class S1_2 extends UploadComponent {
    public S1_2(H1_2 h) { super(h); }
}
