package com.sylevo.cp365.sortlistview;

/**
 * A row of the sorted hospital / institution lists: the name, the initial letter of its pinyin
 * (its section, "#" for others) and the whole pinyin.
 */
public class SortModel {
    private String name;
    private String sortLetters;
    private String sortAllLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSortAllLetters() {
        return sortAllLetters;
    }

    public void setSortAllLetters(String sortAllLetters) {
        this.sortAllLetters = sortAllLetters;
    }
}
