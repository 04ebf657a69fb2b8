/*
 * Supplies an ordered array of display rows through the HelpProvider method getTittles, with every
 * text taken from the string resources of the Context given at construction. The rows are built by
 * createItems, and only on the first read of the lazy items property. Every later call returns
 * that same array. The rows form nine sections. Each section opens with a HEADER row and continues
 * with NORMAL rows. NOTE rows appear only in the last two sections.
 */
package app.help

import android.content.Context
import app.market.model.AgreementItem
import app.market.model.ItemStyle
import app.market.model.MessageContent2
import app.resources3.ResourceIds2

/**
 * The class keeps the Context for as long as it lives. No string is read at construction, so the
 * Context must still resolve every resource id when getTittles is first called. For example, if an
 * instance is created early and getTittles is first called after the Context's configuration has
 * changed, the texts come from that later configuration. Any call before that point still has to
 * reach the array through items.
 */
class HelpContents(private val context: Context) : HelpProvider {

    /**
     * The array is produced by the lazy delegate, not in the constructor. All string
     * lookups therefore happen when the property is first read, not when HelpContents is created.
     * Building the class stays cheap even though the list is long. Each row resolves its strings
     * through context.getString at the moment createItems runs. The texts are then plain Strings
     * held in the items. A later change to the context's configuration, such as a locale switch,
     * does not rewrite rows already built. Whether createItems runs again after that depends on
     * the delegate.
     */
    private val items: Array<AgreementItem?> by lazy { createItems() }

    // Section headers, numbered entries (optionally with a sub-text) and notes, in display order.
    private fun createItems(): Array<AgreementItem?> {
        // Rows are positional, so inserting or removing one shifts the index of every later row
        // for any caller that reads by position. Each row passes the style, a boolean flag, an
        // optional leading text, the main text and a list of extra contents. When the leading text
        // is non-null, the list holds exactly one TextContent. Some rows with a null leading text
        // also carry one, such as the j1 row with k1. For example, row 1 is NORMAL, false, the j2
        // text, the k2 text and a list with the l2 text. If any getString call throws, arrayOf
        // never returns and the default lazy delegate stores nothing, so the next read of items
        // runs createItems again.
        return arrayOf(
            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.L), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.j2), context.getString(ResourceIds2.k2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.l2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.i1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.m2), context.getString(ResourceIds2.n2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.o2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.j1),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.k1)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.l1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.p2), context.getString(ResourceIds2.q2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.r2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.m1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.U), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.V), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.n1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.M), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.s2), context.getString(ResourceIds2.t2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.u2)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.W),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.X)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.Y),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.Z)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.a0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.b0)))),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.v2), context.getString(ResourceIds2.w2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.x2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.o1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.c0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.d0)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.e0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.f0)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.g0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.h0)))),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.y2), context.getString(ResourceIds2.z2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.A2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.p1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.i0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.j0)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.k0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.l0)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.m0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.n0)))),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.o0),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.p0)))),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.N), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.B2), context.getString(ResourceIds2.C2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.D2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.q1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.q0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.t0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.u0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.v0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.w0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.x0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.y0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.z0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.A0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.r0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.s0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.r1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.O), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.E2), context.getString(ResourceIds2.F2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.G2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.s1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.B0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.C0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.D0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.E0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.t1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.u1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.F0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.G0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.H0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.I0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.J0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.v1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.H2), context.getString(ResourceIds2.I2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.J2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.w1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.K0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.L0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.M0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.N0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.O0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.x1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.P0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.Q0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.R0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.S0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.T0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.U0), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.P), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.K2), context.getString(ResourceIds2.L2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.M2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.y1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.V0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.W0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.X0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.Y0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.Z0), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.z1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.Q), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.N2), context.getString(ResourceIds2.O2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.P2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.A1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.a1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.b1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.c1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.d1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.e1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.f1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.g1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, true, null, context.getString(ResourceIds2.h1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.B1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.R), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.Q2), context.getString(ResourceIds2.R2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.S2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.C1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.T2), context.getString(ResourceIds2.U2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.V2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.D1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.S), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.W2), context.getString(ResourceIds2.X2),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.Y2)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.E1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.G1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.H1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.I1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.J1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.K1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.L1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.M1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.N1), emptyList()),
            AgreementItem(ItemStyle.NOTE, false, null, context.getString(ResourceIds2.O1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.F1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, context.getString(ResourceIds2.Z2), context.getString(ResourceIds2.a3),
                listOf(MessageContent2.TextContent(context.getString(ResourceIds2.b3)))),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.P1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.X1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.Y1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.Z1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.a2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.b2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.c2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.d2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.e2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.Q1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.R1), emptyList()),
            AgreementItem(ItemStyle.NOTE, false, null, context.getString(ResourceIds2.S1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.T1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.U1), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.V1), emptyList()),
            AgreementItem(ItemStyle.NOTE, false, null, context.getString(ResourceIds2.W1), emptyList()),

            AgreementItem(ItemStyle.HEADER, false, null, context.getString(ResourceIds2.T), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.f2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.g2), emptyList()),
            AgreementItem(ItemStyle.NORMAL, false, null, context.getString(ResourceIds2.h2), emptyList()),
            AgreementItem(ItemStyle.NOTE, false, null, context.getString(ResourceIds2.i2), emptyList()),
        )
    }

    /**
     * Each call hands back the same array object that items produced. An element assigned into it
     * by one caller is therefore what any later caller reads. Only the first call builds the rows.
     * The element type is nullable, but every element createItems places in the array is a
     * constructed AgreementItem.
     */
    override fun getTittles(): Array<AgreementItem?> = items

}
