package com.android.lulutong.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Sort keys for the A-Z list: the upper-case first letter of a name's pinyin.
 */
public class CharacterParser {

    /**
     * Characters whose first dictionary reading is not the one in place names (长沙, 重庆, 厦门),
     * with the initial they take there.
     */
    private static final String PLACE_CHARS = "长重厦";
    private static final String PLACE_INITIALS = "CCX";

    /**
     * "A" to "Z" by the first character (its pinyin initial for a Chinese character), or "#" when
     * it is neither a Latin letter nor a Chinese character.
     */
    public String getSortKey(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
        if (PLACE_CHARS.indexOf(first) >= 0) {
            first = PLACE_INITIALS.charAt(PLACE_CHARS.indexOf(first));
        } else if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
            first = pinyins[0].charAt(0);
        }
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
