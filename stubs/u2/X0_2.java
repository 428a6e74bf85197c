// Stand-in for the uploader's filter component.
package u2;

public class X0_2 extends UploadComponent {
    public X0_2(H1_2 h) { super(h); }
}
