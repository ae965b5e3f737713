/*
 * Static helpers that turn raw bytes into numbers, hex text and ASCII strings, and that test or
 * change single bits. Most conversions mask each byte with 0xFF before using it as a number or
 * array index, so negative Java bytes read as 0..255.
 */
package com.ixsafen.voxxware.ble.commands.helpers;

import static com.ixsafen.voxxware.utils.Preconditions.checkArgument;
import static kotlin.text.Charsets.US_ASCII;

import java.util.List;

public final class Bytes {
    public final static byte[] EMPTY = new byte[0];
    private final static char[] HEXADECIMAL_CHARACTERS = "0123456789ABCDEF".toCharArray();

    /**
     * This yields the same 16 bits as asShort without the sign: bytes 0x34 and 0xFF give 0xFF34 =
     * 65332 instead of -204.
     */
    public static int asUnsignedShort(byte leastSignificantByte, byte mostSignificantByte) {
        return asShort(leastSignificantByte, mostSignificantByte) & 0xFFFF;
    }

    public static int asShort(byte leastSignificantByte, byte mostSignificantByte) {
        // The short cast sign-extends: low 0x34 and high 0xFF build 0xFF34, which becomes -204 as
        // an int.
        return (short) ((leastSignificantByte & 0xFF) | ((mostSignificantByte & 0xFF) << 8));
    }

    public static int asInt(byte... b) {
        checkArgument(b != null && b.length > 0, "There must be at least one byte to convert to int.");
        checkArgument(b.length <= 4, "There must be at most 4 bytes to transform to integer, got [%s].", b.length);
        // Bytes are read big-endian, with b[0] most significant. Four bytes whose first has its
        // top bit set give a negative int, so FF FF FF FE gives -2.
        switch (b.length) {
            case 4:
                return (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | b[3] & 0xFF;
            case 3:
                return (b[0] & 0xFF) << 16 | (b[1] & 0xFF) << 8 | b[2] & 0xFF;
            case 2:
                return (b[0] & 0xFF) << 8 | b[1] & 0xFF;
            case 1:
                return b[0] & 0xFF;
            default:
                throw new IllegalStateException("Should never happen as we validated length at the very beginning");
        }
    }

    /**
     * This only reorders the arguments so the first one is the high byte. (0x01, 0x02) yields
     * 0x0102 = 258, signed like asShort.
     */
    public static int asShortLe(byte msb, byte lsb) {
        return asShort(lsb, msb);
    }

    public static String byteToHex(byte b) {
        char[] chars = new char[2];
        int v = b & 0xFF;
        // The upper nibble picks the first digit. 0xA7 is 167; 167 >>> 4 = 10 gives 'A', and 167 &
        // 0x0F = 7 gives '7', so the result is "A7".
        chars[0] = HEXADECIMAL_CHARACTERS[v >>> 4];
        chars[1] = HEXADECIMAL_CHARACTERS[v & 0x0F];
        return new String(chars);
    }

    public static String bytesToHex(byte[] bytes) {
        // Each byte takes two characters, so an empty array yields an empty string.
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEXADECIMAL_CHARACTERS[v >>> 4];
            hexChars[j * 2 + 1] = HEXADECIMAL_CHARACTERS[v & 0x0F];
        }

        return new String(hexChars);
    }

    public static String bytesToHex(byte[] bytes, String hexSeparator) {
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            stringBuilder.append(HEXADECIMAL_CHARACTERS[v >>> 4]);
            stringBuilder.append(HEXADECIMAL_CHARACTERS[v & 0x0F]);
            // The separator goes only between bytes, so {0x01, 0xAB} with ":" gives "01:AB" with
            // no trailing separator.
            if (i < bytes.length - 1) {
                stringBuilder.append(hexSeparator);
            }
        }
        return stringBuilder.toString();
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static String toString(List<Byte> byteList) {
        byte[] bytes = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            // Unboxing means a null element throws NullPointerException.
            bytes[i] = byteList.get(i);
        }
        return toString(bytes);
    }

    public static String toString(byte[] bytes) {
        return new String(bytes, US_ASCII);
    }

    public static byte[] hexToBytes(String hex) {
        int l = hex.length();
        // The input must be an even-length string of hex digits. With an odd length, the last pass
        // reads hex.charAt(l) and throws. "1F" gives (1 << 4) + 15 = 31.
        byte[] data = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    public static boolean isBitSet(byte sequence, final int position) {
        checkArgument(position >= 0 && position <= 7, "Bit index must be >= 0 && <= 7");
        // For position 7 the mask is (byte) 0x80 = -128, so the AND result is cast back to byte to
        // compare in the same signed range.
        final byte mask = (byte) (1 << position);
        return (byte) (sequence & mask) == mask;
    }

    public static byte setBit(byte sequence, final int position) {
        return setBit(sequence, position, true);
    }

    public static byte unsetBit(byte sequence, final int position) {
        return setBit(sequence, position, false);
    }

    private static byte setBit(byte sequence, final int position, boolean value) {
        checkArgument(position >= 0 && position <= 7, "Bit index must be >= 0 && <= 7");
        final byte mask = (byte) (1 << position);
        // Setting ORs the mask in, and clearing ANDs with its complement. setBit(0x00, 3) gives
        // 0x08, and unsetBit(0x0F, 0) gives 0x0E.
        return (byte) (value ? sequence | mask : sequence & ~mask);
    }

    public static String printableBytes(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a Byte prints negative values in unsigned form, so -1 becomes "FF". Every
            // byte is followed by a space, the last one included.
            stringBuilder.append(String.format("%02X ", b));
        }
        return stringBuilder.toString();
    }

    private Bytes() {
    }
}
