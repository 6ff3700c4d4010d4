package com.sylevo.cp365.sortlistview;

import java.util.Comparator;

/**
 * Order of the alphabetical lists: the search-history group (letters " #") first, then the
 * names under A to Z by their pinyin initials, and last the names without a Latin initial ("#").
 * Names that compare equal keep the order they were added in.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int g1 = group(o1.getSortLetters());
        int g2 = group(o2.getSortLetters());
        if (g1 != g2) {
            return g1 - g2;
        }
        if (g1 != 1) {
            return 0;
        }
        int c = o1.getSortLetters().compareTo(o2.getSortLetters());
        if (c != 0) {
            return c;
        }
        String a1 = o1.getSortAllLetters() == null ? "" : o1.getSortAllLetters();
        String a2 = o2.getSortAllLetters() == null ? "" : o2.getSortAllLetters();
        return a1.compareTo(a2);
    }

    /** 0: history (" #"), 1: a letter A-Z, 2: anything else ("#"). */
    private static int group(String letters) {
        if (" #".equals(letters)) {
            return 0;
        }
        if (letters != null && letters.length() == 1 && letters.charAt(0) >= 'A' && letters.charAt(0) <= 'Z') {
            return 1;
        }
        return 2;
    }
}
