/*
 * Forwards drawing work to a q0.c_2 canvas. applyViewport passes two values from the scope's n1()
 * to canvas.e, and drawShape picks one canvas call per shape subtype, packing coordinates through
 * m0 helpers.
 */
package graphics;

import n0.J1_2;

public abstract class CanvasDrawHelpers {
    public static final void applyViewport(p0.f_2 drawScope, q0.c_2 canvas) {
        canvas.e(drawScope.n1().e(), drawScope.n1().i());
    }
    public static final void drawShape(q0.c_2 canvas, final J1_2 shape) {
        // A subtype other than these three matches no branch, and nothing is drawn.
        if (shape instanceof J1_2.b_2) {
            J1_2.b_2 rectangle = (J1_2.b_2) shape;
            canvas.N(m0.h_2.a(rectangle.b().i(), rectangle.b().l()), m0.n_2.a(rectangle.b().n(), rectangle.b().h()));
        }
        else if (shape instanceof J1_2.a_2) { canvas.K(((J1_2.a_2) shape).b()); }
        else if (shape instanceof J1_2.c_2) {
            J1_2.c_2 roundRect = (J1_2.c_2) shape;
            // A non-null c() takes precedence over the b() rectangle and goes through the same K
            // call used for a_2.
            if (roundRect.c() != null) { canvas.K(roundRect.c()); }
            else {
                m0.k_2 rect = roundRect.b();
                canvas.S(m0.h_2.a(rect.e(), rect.g()), m0.n_2.a(rect.j(), rect.d()), m0.a_2.d(rect.b()));
            }
        }
    }
}
