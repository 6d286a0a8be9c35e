// Stand-in for the ScaleRatingBar library view: a five-star RatingBar (half-star steps) that is always as wide as
// its stars; touching it sets the rating, setRating/getRating read and write it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wider RatingBar would tile more than five stars, so a match_parent width is measured like wrap_content.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST), heightMeasureSpec);
    }
}
