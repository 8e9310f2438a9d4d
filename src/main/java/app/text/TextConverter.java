/*
 * Turns a styled text value into clipboard data that keeps its styling. With no style ranges, the
 * plain text goes into ClipData unchanged. Otherwise each range's style is written attribute by
 * attribute into a Parcel, Base64 encoded and attached to a SpannableString as an Annotation, so a
 * reader that knows the annotation key can rebuild the styles.
 */
package app.text;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.density.TextUnits;
import app.util.dispatch.TypedHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import p4.a1_2;

import v3.r_2;

import z4.e_2;
import z4.g0_2;
import z4.g_2;

public abstract class TextConverter {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Each span style is written into a parcel and attached as a Base64 annotation.
    public static a1_2 toAnnotatedString(g_2 annotatedString) {
        CharSequence text = null;
        // A null input returns null rather than empty clip data.
        if (annotatedString == null) {
            return null;
        }
        CharSequence charSequence = annotatedString.b;
        List list2 = annotatedString.c;
        List list3 = list2 == null ? CollectionsKt.emptyList() : list2;
        // A null or empty range list skips all encoding and copies the text unchanged.
        if (list3.isEmpty()) {
            text = charSequence;
        } else {
            SpannableString spannableString = new SpannableString(charSequence);
            TypedHolder writer = new TypedHolder(15, false);
            writer.payload = Parcel.obtain();

            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
            int size = list2.size();
            int i = 0;
            while (i < size) {
                e_2 spanStyleRange = (e_2) list2.get(i);
                int i2 = spanStyleRange.b;
                int i3 = spanStyleRange.c;
                g0_2 spanStyle = (g0_2) spanStyleRange.a;
                ((Parcel) writer.payload).recycle();
                writer.payload = Parcel.obtain();
                long j = spanStyle.h;
                long j2 = spanStyle.b;
                long j3 = spanStyle.l;
                if (!r_2.c(spanStyle.a.b(), r_2.i)) {
                    // Each present attribute is written as a tag byte followed by its value, with
                    // tags 1 to 12 in fixed order. Absent or unspecified attributes write nothing,
                    // so a style with only field c set produces tag 3 and one int.
                    writer.writeByte2((byte) 1);
                    ((Parcel) writer.payload).writeLong(spanStyle.a.b());
                }
                if (!TextUnits.areEqual(j2, TextUnits.UNSPECIFIED)) {
                    writer.writeByte2((byte) 2);
                    writer.writeTypedNumber(j2);
                }
                if (spanStyle.c != null) {
                    writer.writeByte2((byte) 3);
                    ((Parcel) writer.payload).writeInt(spanStyle.c.a);
                }
                if (spanStyle.d != null) {
                    int fontStyle = spanStyle.d.a;
                    writer.writeByte2((byte) 4);
                    // A font style value of 1 is written as byte 1 and any other value as 0.
                    writer.writeByte2(fontStyle == 1 ? (byte) 1 : (byte) 0);
                }
                if (spanStyle.e != null) {
                    int synthesis = spanStyle.e.a;
                    writer.writeByte2((byte) 5);
                    byte synthesisCode;
                    // Synthesis values map to codes as follows: 65535 to 1, 1 to 2, 2 to 3, and
                    // anything else to 0.
                    if (synthesis == 65535) {
                        synthesisCode = 1;
                    } else if (synthesis == 1) {
                        synthesisCode = 2;
                    } else if (synthesis == 2) {
                        synthesisCode = 3;
                    } else {
                        synthesisCode = 0;
                    }
                    writer.writeByte2(synthesisCode);
                }
                if (spanStyle.g != null) {
                    writer.writeByte2((byte) 6);
                    ((Parcel) writer.payload).writeString(spanStyle.g);
                }
                if (!TextUnits.areEqual(j, TextUnits.UNSPECIFIED)) {
                    writer.writeByte2((byte) 7);
                    writer.writeTypedNumber(j);
                }
                if (spanStyle.i != null) {
                    writer.writeByte2((byte) 8);
                    writer.writeFloat2(spanStyle.i.a);
                }
                if (spanStyle.j != null) {
                    writer.writeByte2((byte) 9);
                    writer.writeFloat2(spanStyle.j.a);
                    writer.writeFloat2(spanStyle.j.b);
                }
                if (!r_2.c(j3, r_2.i)) {
                    writer.writeByte2((byte) 10);
                    ((Parcel) writer.payload).writeLong(spanStyle.l);
                }
                if (spanStyle.m_3 != null) {
                    writer.writeByte2((byte) 11);
                    ((Parcel) writer.payload).writeInt(spanStyle.m_3.a);
                }
                if (spanStyle.n != null) {
                    writer.writeByte2((byte) 12);
                    ((Parcel) writer.payload).writeLong(spanStyle.n.a);
                    long j4 = spanStyle.n.b;
                    // The packed long is split into two floats from its high and low 32 bits; for
                    // example, 0x3F80000040000000 gives 1.0 and then 2.0.
                    writer.writeFloat2(Float.intBitsToFloat((int) (j4 >> 32)));
                    writer.writeFloat2(Float.intBitsToFloat((int) (j4 & 4294967295L)));
                    writer.writeFloat2(spanStyle.n.c);
                }
                // Flag 0 is Base64.DEFAULT. The annotation spans start to end with flag 33,
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the
                // style.
                String encodeToString = Base64.encodeToString(((Parcel) writer.payload).marshall(), 0);
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodeToString), i2, i3, 33);
                i++;
            }
            text = spannableString;
        }
        // The label "plain text" is only the ClipData description; the clip's item is the styled
        // text whenever one was built.
        ClipData clipData = ClipData.newPlainText("plain text", text);
        return new a1_2(clipData);
    }
}
