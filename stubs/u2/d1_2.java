// Stand-in for the service call that sends the stored DMA consent settings.
package u2;

public class d1_2 extends y0_2 {
    public d1_2(c1_2 a, int d) { super(a, a.M(false), a.o().z().getString("dma_consent_settings", null), d); }
}
