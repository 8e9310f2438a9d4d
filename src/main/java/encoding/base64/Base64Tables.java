/*
 * Builds the standard Base64 alphabet and its reverse lookup once, at class load.
 */
package encoding.base64;

public abstract class Base64Tables {
  public static final char[] ENCODE_TABLE;
  public static final byte[] DECODE_TABLE;

  static {
    ENCODE_TABLE = new char[64];
    char c = 'A';
    int i = 0;
    while (c <= 'Z') {
        ENCODE_TABLE[i] = c;
        c = (char) (c + 1);
        i++;
    }

    c = 'a';
    while (c <= 'z') {
        ENCODE_TABLE[i] = c;
        c = (char) (c + 1);
        i++;
    }

    c = '0';
    while (c <= '9') {
        ENCODE_TABLE[i] = c;
        c = (char) (c + 1);
        i++;
    }
    // Indices: A-Z are 0-25, a-z 26-51, digits 52-61, then '+' is 62 and '/' is 63.
    ENCODE_TABLE[i++] = '+';
    ENCODE_TABLE[i++] = '/';

    // 反向解码表
    DECODE_TABLE = new byte[128];
    for (i = 0; i < DECODE_TABLE.length; i++) {
        DECODE_TABLE[i] = -1;
    }
    for (i = 0; i < 64; i++) {
        // Characters outside the alphabet, '=' included, stay -1; 'a' (code 97) maps to 26.
        DECODE_TABLE[(int) ENCODE_TABLE[i]] = (byte) i;
    }
  }
}
