// Stand-in for the bottom track view library's slider listener: a handle of the track view moved.
// Times are in ms; the progress pair is the moved handle's time and the whole duration.
package com.banshengyanyu.bottomtrackviewlib;

public interface ClipVideoListener {
    void clipLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void clipRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void cropFirstLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void cropFirstRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void cropSecondLeftSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void cropSecondRightSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void splitFirstSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);

    void splitSecondSliderChange(long currentTimestamp, long startTimestamp, long endTimestamp, long currentProgress, long totalProgress);
}
