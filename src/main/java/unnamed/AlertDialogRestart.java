package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogRestart implements Function2 {
    public final Function0 d;
    public final dm e;
    public final tq0 f;
    public final Function2 g;
    public final Function2 h;
    public final Function2 i;
    public final eg1 j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final lu o;
    public final int p;
    public final int q;

    public AlertDialogRestart(
            Function0 d,
            dm e,
            tq0 f,
            Function2 g,
            Function2 h,
            Function2 i,
            eg1 j,
            long k,
            long l,
            long m,
            long n,
            lu o,
            int p,
            int q) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        q60 composer = (q60) p1;
        ((Integer) p2).getClass();
        // p | 1 forces the low bit on before rc0.B: p = 6 becomes 7, and p = 7 stays 7. q passes
        // through unchanged.
        int changed = rc0.B(p | 1);
        int changed1 = rc0.B(q);
        w4.c(
                d,
                e,
                f,
                g,
                h,
                i,
                j,
                k,
                l,
                m,
                n,
                o,
                composer,
                changed,
                changed1);
        return Unit.INSTANCE;
    }
}
