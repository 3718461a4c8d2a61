// Stand-in for the StepProgressView library view (not served by the registry): it keeps the
// values the app sets and draws a plain bar with a tick per marker.
package params.com.stepprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepProgressView extends View {
    private final Paint paint = new Paint();
    private int totalProgress = 1;
    private int currentProgress;
    private List<Integer> markers = new ArrayList<>();
    private int markerColor = Color.DKGRAY;
    private int progressBackgroundColor = Color.LTGRAY;

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setMarkers(List<Integer> markers) {
        this.markers = markers;
        invalidate();
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
        invalidate();
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public float getProgressBarWidth() {
        return getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(progressBackgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(markerColor);
        canvas.drawRect(0, 0, getWidth() * (float) currentProgress / totalProgress, getHeight(), paint);
        for (int marker : markers) {
            float x = getWidth() * (float) marker / totalProgress;
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }
}
