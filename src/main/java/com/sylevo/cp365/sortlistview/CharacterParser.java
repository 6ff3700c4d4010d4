package com.sylevo.cp365.sortlistview;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin initials for the alphabetical hospital lists, e.g. "北京医院"
 * gives "bjyy". The first-level characters of GB2312 (area codes 16 to 55) are ordered by their
 * pinyin, so the initial of such a character follows from its area/position code and the code
 * at which each initial starts. Latin letters are given in lower case; every other character
 * (digits, punctuation, rarer characters) is kept as it is, which sorts it under "#".
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /** Area/position code (area * 100 + position) where each initial's characters start. */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    /** First code after the first-level characters. */
    private static final int END = 5590;

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The pinyin initials of the text, one per character.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            sb.append(initial(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char initial(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        if (code < STARTS[0] || code >= END) {
            return c;
        }
        int i = STARTS.length - 1;
        while (code < STARTS[i]) {
            i--;
        }
        return INITIALS[i];
    }
}
