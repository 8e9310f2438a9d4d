/*
 * Builds a new rm.b_2 on each call to a from 56 string keys, each paired with Boolean.TRUE through
 * a p1_2 builder. The AppModule and ScopeHolder given to the constructor are kept in public
 * fields, and a does not read them. The class also implements several interfaces, including
 * EditorListener.
 */
package app.di;

import app.media.parse.p1_2;

import editor.EditorListener;

import th.g1_2;
import th.s_2;

public final class ComponentFactory implements nm.a_2, nm.g_2, qm.a_2, EditorListener {

    public final AppModule context;
    public final ScopeHolder owner;

    public ComponentFactory(AppModule context, ScopeHolder owner) {
        this.context = context;
        this.owner = owner;
    }

    /**
     * The literal 56 given to s_2.c and to the p1_2 constructor equals the count of r calls that
     * follow (from p00.a through g30.c). Adding or removing a key means changing both numbers
     * together.
     */
    public final rm.b_2 a() {
        s_2.c(56, "expectedSize");
        p1_2 builder = new p1_2(56, 16);
        // A single Boolean.TRUE is the value for every key, so the entries differ only in their
        // key strings.
        Boolean enabled = Boolean.TRUE;
        builder.r("p00.a", enabled);
        builder.r("zw.f", enabled);
        builder.r("yw.l", enabled);
        builder.r("dx.z", enabled);
        builder.r("lx.f", enabled);
        builder.r("mx.a", enabled);
        builder.r("ws.a", enabled);
        builder.r("qy.x", enabled);
        builder.r("r00.d", enabled);
        builder.r("ry.h", enabled);
        builder.r("ty.e", enabled);
        builder.r("uy.f", enabled);
        builder.r("xy.f", enabled);
        builder.r("zy.h", enabled);
        builder.r("i10.b", enabled);
        builder.r("ny.e", enabled);
        builder.r("b20.k", enabled);
        builder.r("c20.m1", enabled);
        builder.r("bz.s", enabled);
        builder.r("cz.j", enabled);
        builder.r("wz.b", enabled);
        builder.r("nz.e", enabled);
        builder.r("wz.c", enabled);
        builder.r("nz.n", enabled);
        builder.r("o20.j0", enabled);
        builder.r("n30.g", enabled);
        builder.r("yz.t", enabled);
        builder.r("e00.r", enabled);
        builder.r("r40.f", enabled);
        builder.r("s10.a", enabled);
        builder.r("jx.n", enabled);
        builder.r("bx.k", enabled);
        builder.r("kx.d", enabled);
        builder.r("ju.a", enabled);
        builder.r("j00.a", enabled);
        builder.r("l00.x", enabled);
        builder.r("l00.a0", enabled);
        builder.r("t00.d", enabled);
        builder.r("w00.d", enabled);
        builder.r("h10.a", enabled);
        builder.r("nz.o", enabled);
        builder.r("n10.b", enabled);
        builder.r("js.d0", enabled);
        builder.r("h20.b", enabled);
        builder.r("i00.c", enabled);
        builder.r("i20.g", enabled);
        builder.r("k20.a", enabled);
        builder.r("l20.c", enabled);
        builder.r("gz.r0", enabled);
        builder.r("hz.y", enabled);
        builder.r("mv.a", enabled);
        builder.r("tx.i", enabled);
        builder.r("m20.e", enabled);
        builder.r("a30.g0", enabled);
        builder.r("y20.e", enabled);
        builder.r("g30.c", enabled);
        // b is called only after all 56 keys are added, and its result is the only argument given
        // to the rm.b_2 constructor.
        g1_2 entries = builder.b(true);
        return new rm.b_2(entries);
    }
}
