/*
 * Pins two list rules. VideoAdapter.formatCount prints counts below 1000 as plain numbers and
 * larger ones with one decimal and k or M. RepeatingInserter places one shared ad item among the
 * videos at its intervals.
 */
package com.solrovan.gujaratihdvideostatus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.status.RepeatingInserter;
import app.videos.VideoAdapter;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class CountAndAdRowRulesTest {
    @Test
    public void countsShowGroupedBelowAThousandAndShortenedFromIt() {
        assertEquals("0", VideoAdapter.formatCount(0));
        assertEquals("999", VideoAdapter.formatCount(999));
        assertEquals("1.0k", VideoAdapter.formatCount(1000));
        // 120345 / 1000 = 120.345, shown as 120.3k; 2340000 becomes 2.3M the same way.
        assertEquals("120.3k", VideoAdapter.formatCount(120345));
        assertEquals("2.3M", VideoAdapter.formatCount(2_340_000));
    }

    @Test
    public void adRowsGoInAtTheirIntervalsButNeverLastOrInShortLists() {
        // Twenty videos get ads at list indices 6 and 15, and the second inserter puts its single
        // ad at index 6 of 8 videos. Six or zero videos get no ad at all.
        assertEquals(List.of(6, 15), adRows(new RepeatingInserter<>(3, 2, 4), 20));
        assertEquals(List.of(6), adRows(new RepeatingInserter<>(6, 1, 8), 8));
        assertEquals(List.of(), adRows(new RepeatingInserter<>(3, 2, 4), 6));
        assertEquals(List.of(), adRows(new RepeatingInserter<>(3, 2, 4), 0));
    }

    private static List<Integer> adRows(RepeatingInserter<VideoItem> inserter, int videos) {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (int i = 0; i < videos; i++) {
            // Each video gets distinct values; the ad row is recognised by identity, not by
            // equality.
            list.add(new VideoItem("c", "s", "t", i + ".mp4", i + ".png", "0", "0", "1", "11", "" + i));
        }
        VideoItem ad = new VideoItem(null);
        inserter.insertAtIntervals(ad, list);
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Identity comparison, so only the one inserted ad object counts as an ad row.
            if (list.get(i) == ad) {
                rows.add(i);
            }
        }
        return rows;
    }
}
