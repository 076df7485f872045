package app.status;

import java.util.ArrayList;

public final class RepeatingInserter<E> {
    public int CountPerInsert = 2;
    public int firstInsertPosition = 1;
    public int jumpInterval = 2;

    /**
     * Initialize RepeatingInserter.
     *
     * @param countPerInsert      multiplied by firstInsertPosition to give the first insertion index.
     * @param firstInsertPosition multiplied by countPerInsert to give the first insertion index.
     * @param jumpInterval        multiplied by firstInsertPosition to give the spacing of later insertions.
     */
    public RepeatingInserter(int countPerInsert, int firstInsertPosition, int jumpInterval) {
        this.CountPerInsert = countPerInsert;
        this.firstInsertPosition = firstInsertPosition;
        this.jumpInterval = jumpInterval;
    }

    // Inserts the item at the first index and then repeatedly after every interval, never as the last element.
    public final void insertAtIntervals(model.VideoItem videoItem, ArrayList arrayList) {
        int size = arrayList.size();
        int perInsert = this.CountPerInsert;
        int firstPosition = this.firstInsertPosition;
        // With the defaults 2 and 1, the first copy goes at index 2.
        int firstIndex = perInsert * firstPosition;
        // Lists no longer than firstIndex are left unchanged.
        if (size > firstIndex) {
            arrayList.add(firstIndex, videoItem);
            int remaining = arrayList.size() - firstIndex;
            float groups = (remaining * 1.0f) / (firstPosition * 1.0f);
            int interval = this.jumpInterval;
            // Math.round rounds halves up, so 2.5 groups give three attempts.
            int round = Math.round(groups / (interval * 1.0f));
            for (int step = 1; step <= round; step++) {
                // Adding step offsets the copies already inserted. With defaults and 6 items,
                // copies land at 2 and 5, and step 2 gives index 8, which is skipped.
                int index = ((step * interval * this.firstInsertPosition) + firstIndex) + step;
                if (index < arrayList.size()) {
                    arrayList.add(index, videoItem);
                }
            }
            // Only the final element is checked, so at most one trailing copy is removed.
            if (arrayList.get(arrayList.size() - 1) == videoItem) {
                arrayList.remove(arrayList.size() - 1);
            }
        }
    }
}
