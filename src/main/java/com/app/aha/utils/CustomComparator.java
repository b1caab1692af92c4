package com.app.aha.utils;

import com.app.aha.data.vo.GuideLineSection;

import java.util.Comparator;
import java.util.List;

/**
 * Orders sections by their dotted sort order, number by number: 2 < 2.1 < 2.2 < 2.10 < 3.
 */
public class CustomComparator implements Comparator<GuideLineSection> {

    @Override
    public int compare(GuideLineSection one, GuideLineSection two) {
        List<Integer> first = one.numberSplit();
        List<Integer> second = two.numberSplit();
        for (int i = 0; i < first.size() && i < second.size(); i++) {
            int result = first.get(i).compareTo(second.get(i));
            if (result != 0) {
                return result;
            }
        }
        // One is a prefix of the other: the parent comes first.
        return Integer.compare(first.size(), second.size());
    }
}
