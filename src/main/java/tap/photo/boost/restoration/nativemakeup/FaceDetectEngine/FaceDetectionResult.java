/*
 * Holds one detected face (a bounding rectangle, 68 landmark points, two pupil records and a size
 * ratio) and packs it into the fixed 592-byte layout written by getNativeFaceData and
 * getInfoToByte. The constructor allocates every landmark and pupil object up front, so after
 * construction the arrays hold 68 and 2 entries that initialize and setFaceInfo replace or
 * overwrite. Ints and floats become 4-byte groups through BaseConvertor. Equality compares
 * rectangle, landmarks and pupils field by field.
 */
package tap.photo.boost.restoration.nativemakeup.FaceDetectEngine;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Arrays;

import util.StringUtils;

public class FaceDetectionResult {
    /**
     * Bytes per serialized face: 16 for the rectangle (four 4-byte ints), plus 68 × 8 for
     * landmarks (x and y floats), plus 2 × 16 for pupils, giving 16 + 544 + 32 = 592.
     */
    public static final int SizeOfDetectionResult = 592;
    /**
     * Raw bytes carried alongside the parsed fields. initialize sets this to null, and setFaceInfo
     * shares the other result's array reference rather than copying it.
     */
    public byte[] faceDataBytes = null;
    public DetectionInfo m_FaceInfo;
    /**
     * Landmark count and the loop bound in every method, so changing it changes the 592-byte
     * layout.
     */
    public static final int SIZE = 68;

    public FaceDetectionResult() {
        super();

        // Every landmark and pupil slot is filled here so the serializers and setFaceInfo can
        // dereference them without null checks.
        m_FaceInfo = new DetectionInfo();
        m_FaceInfo.faceRatio = 0.0F;
        m_FaceInfo.mRect = new Rect(0, 0, 0, 0);
        m_FaceInfo.lands = new PointF[SIZE];
        int i;
        for (i = 0; i < SIZE; i++) {
            m_FaceInfo.lands[i] = new PointF();
        }
        m_FaceInfo.pupil = new PUPIL_PARAM[2];
        for (i = 0; i < 2; i++) {
            m_FaceInfo.pupil[i] = new PUPIL_PARAM();
        }
    }

    public static void getInfoToByte(FaceDetectionResult[] results, byte[] buffer) {
        // Faces are written back to back with a 592-byte stride, because each iteration advances
        // offset by 16 + 68 × 8 + 2 × 16. The buffer must hold at least results.length × 592
        // bytes, or System.arraycopy throws IndexOutOfBoundsException partway, after earlier faces
        // are already written. An empty array writes nothing.
        int offset = 0;

        for(FaceDetectionResult result : results) {
            // The rectangle goes in as left, top, right, bottom ints at offsets 0, 4, 8 and 12 of
            // the face's block.
            byte[] leftBytes = new byte[4];
            BaseConvertor.Int2ByteArray(result.m_FaceInfo.mRect.left, leftBytes, 0);
            System.arraycopy(leftBytes, 0, buffer, offset, 4);
            byte[] topBytes = new byte[4];
            BaseConvertor.Int2ByteArray(result.m_FaceInfo.mRect.top, topBytes, 0);
            System.arraycopy(topBytes, 0, buffer, offset + 4, 4);
            byte[] rightBytes = new byte[4];
            BaseConvertor.Int2ByteArray(result.m_FaceInfo.mRect.right, rightBytes, 0);
            System.arraycopy(rightBytes, 0, buffer, offset + 8, 4);
            byte[] bottomBytes = new byte[4];
            BaseConvertor.Int2ByteArray(result.m_FaceInfo.mRect.bottom, bottomBytes, 0);
            System.arraycopy(bottomBytes, 0, buffer, offset + 12, 4);
            offset += 16;

            int i;
            // Each landmark takes 8 bytes: x, then y.
            for(i = 0; i < SIZE; ++i) {
                System.arraycopy(BaseConvertor.float2ByteArray(result.m_FaceInfo.lands[i].x), 0, buffer, offset, 4);
                System.arraycopy(BaseConvertor.float2ByteArray(result.m_FaceInfo.lands[i].y), 0, buffer, offset + 4, 4);
                offset += 8;
            }

            // Each pupil takes 16 bytes: x, y and r as ints, then dist as a float. For the second
            // face in the array, the first pupil starts at 592 + 16 + 544 = 1152.
            for(i = 0; i < 2; ++i) {
                byte[] xBytes = new byte[4];
                BaseConvertor.Int2ByteArray(result.m_FaceInfo.pupil[i].x, xBytes, 0);
                System.arraycopy(xBytes, 0, buffer, offset, 4);
                byte[] yBytes = new byte[4];
                BaseConvertor.Int2ByteArray(result.m_FaceInfo.pupil[i].y, yBytes, 0);
                System.arraycopy(yBytes, 0, buffer, offset + 4, 4);
                byte[] rBytes = new byte[4];
                BaseConvertor.Int2ByteArray(result.m_FaceInfo.pupil[i].r, rBytes, 0);
                System.arraycopy(rBytes, 0, buffer, offset + 8, 4);
                System.arraycopy(BaseConvertor.float2ByteArray(result.m_FaceInfo.pupil[i].dist), 0, buffer, offset + 12, 4);
                offset += 16;
            }
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceDetectionResult that = (FaceDetectionResult) o;
        // faceRatio and faceDataBytes play no part in equality; only rectangle, landmarks and
        // pupils are compared.
        return m_FaceInfo.equals(that.m_FaceInfo);
    }

    public float getFaceRatio() {
        return m_FaceInfo.faceRatio;
    }

    public byte[] getNativeFaceData() {
        // Uses the same layout as one block of getInfoToByte, but writes into a fresh array
        // starting at offset 0; after the loops offset reaches exactly 592, filling the array.
        byte[] data = new byte[SizeOfDetectionResult];
        byte[] leftBytes = new byte[4];
        BaseConvertor.Int2ByteArray(m_FaceInfo.mRect.left, leftBytes, 0);
        System.arraycopy(leftBytes, 0, data, 0, 4);
        byte[] topBytes = new byte[4];
        BaseConvertor.Int2ByteArray(m_FaceInfo.mRect.top, topBytes, 0);
        System.arraycopy(topBytes, 0, data, 4, 4);
        byte[] rightBytes = new byte[4];
        BaseConvertor.Int2ByteArray(m_FaceInfo.mRect.right, rightBytes, 0);
        System.arraycopy(rightBytes, 0, data, 8, 4);
        byte[] bottomBytes = new byte[4];
        BaseConvertor.Int2ByteArray(m_FaceInfo.mRect.bottom, bottomBytes, 0);
        System.arraycopy(bottomBytes, 0, data, 12, 4);
        int offset = 16;

        int i;
        for(i = 0; i < SIZE; ++i) {
            System.arraycopy(BaseConvertor.float2ByteArray(m_FaceInfo.lands[i].x), 0, data, offset, 4);
            System.arraycopy(BaseConvertor.float2ByteArray(m_FaceInfo.lands[i].y), 0, data, offset + 4, 4);
            offset += 8;
        }

        for(i = 0; i < 2; ++i) {
            byte[] xBytes = new byte[4];
            BaseConvertor.Int2ByteArray(m_FaceInfo.pupil[i].x, xBytes, 0);
            System.arraycopy(xBytes, 0, data, offset, 4);
            byte[] yBytes = new byte[4];
            BaseConvertor.Int2ByteArray(m_FaceInfo.pupil[i].y, yBytes, 0);
            System.arraycopy(yBytes, 0, data, offset + 4, 4);
            byte[] rBytes = new byte[4];
            BaseConvertor.Int2ByteArray(m_FaceInfo.pupil[i].r, rBytes, 0);
            System.arraycopy(rBytes, 0, data, offset + 8, 4);
            System.arraycopy(BaseConvertor.float2ByteArray(m_FaceInfo.pupil[i].dist), 0, data, offset + 12, 4);
            offset += 16;
        }

        return data;
    }

    /**
     * Resets the rectangle, landmarks and pupils to zeros and drops faceDataBytes, but leaves
     * faceRatio unchanged. It allocates new objects rather than zeroing existing ones, so
     * references handed out earlier keep their old values.
     */
    public void initialize() {
        faceDataBytes = null;
        m_FaceInfo.mRect = new Rect(0, 0, 0, 0);

        int i;
        for(i = 0; i < SIZE; ++i) {
            m_FaceInfo.lands[i] = new PointF(0.0F, 0.0F);
        }

        for(i = 0; i < 2; ++i) {
            m_FaceInfo.pupil[i] = new PUPIL_PARAM();
        }

    }

    /**
     * Copies the rectangle into the existing Rect and builds new PointF landmarks, so the two
     * results share no points. Pupil fields are copied into this object's own PUPIL_PARAM entries,
     * while faceDataBytes ends up as the same array in both. faceRatio is not copied, and other
     * must have at least 68 landmarks and 2 pupils.
     */
    public void setFaceInfo(FaceDetectionResult other) {
        m_FaceInfo.mRect.set(other.m_FaceInfo.mRect.left, other.m_FaceInfo.mRect.top, other.m_FaceInfo.mRect.right, other.m_FaceInfo.mRect.bottom);

        int i;
        for(i = 0; i < SIZE; ++i) {
            PointF[] lands = m_FaceInfo.lands;
            PointF point = other.m_FaceInfo.lands[i];
            lands[i] = new PointF(point.x, point.y);
        }

        for(i = 0; i < 2; ++i) {
            m_FaceInfo.pupil[i].x = other.m_FaceInfo.pupil[i].x;
            m_FaceInfo.pupil[i].y = other.m_FaceInfo.pupil[i].y;
            m_FaceInfo.pupil[i].r = other.m_FaceInfo.pupil[i].r;
            m_FaceInfo.pupil[i].dist = other.m_FaceInfo.pupil[i].dist;
        }

        this.faceDataBytes = other.faceDataBytes;
    }

    public void setFaceRatio(float faceRatio) {
        m_FaceInfo.faceRatio = faceRatio;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FaceDetectionResult{m_FaceInfo=")
                .append(m_FaceInfo)
                .append("}\n\n");
        return builder.toString();
    }

    public static class DetectionInfo {
        public PointF[] lands;
        public Rect mRect;
        public PUPIL_PARAM[] pupil;
        public float faceRatio;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DetectionInfo that = (DetectionInfo) o;
            // Arrays.equals calls PointF.equals and PUPIL_PARAM.equals element by element, so two
            // separately built infos with equal values compare equal; faceRatio is left out.
            return mRect.equals(that.mRect)
                    && Arrays.equals(lands, that.lands)
                    && Arrays.equals(pupil, that.pupil);
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DetectionInfo{mRect=")
                    .append(mRect)
                    .append(",\n lands=")
                    .append(Arrays.toString(lands))
                    .append(",\n pupil=")
                    .append(Arrays.toString(pupil))
                    .append(",\n faceRatio=");
            // StringUtils receives the builder, the float and the closing text, and its returned
            // string is the result.
            return StringUtils.appendFloatAndClose(builder, faceRatio, "}\n");
        }
    }

    public static class PUPIL_PARAM {
        public int x, y, r;
        public float dist;

        public PUPIL_PARAM() {
            x = 0;
            y = 0;
            r = 0;
            dist = 0.0F;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PUPIL_PARAM that = (PUPIL_PARAM) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return x == that.x
                    && y == that.y
                    && r == that.r
                    && Float.compare(that.dist, dist) == 0;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PUPIL_PARAM{x=")
                    .append(x)
                    .append(", y=")
                    .append(y)
                    .append(", r=")
                    .append(r)
                    .append(", dist=");
            return StringUtils.appendFloatAndClose(builder, dist, "}\n");
        }
    }
}
