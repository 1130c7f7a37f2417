package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * The charge calendar: the days of the current month in a week grid (seven columns, the first week starting on its
 * weekday), today ringed.
 */
public class ChargeCalendarView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChargeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        todayPaint.setColor(Color.GREEN);
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // six week rows of square cells
        int height = resolveSize(width * 6 / 7, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 0.5f) * cellHeight;
            canvas.drawText(String.valueOf(day), x, y - baseline, textPaint);
            if (day == today) {
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, todayPaint);
            }
        }
    }
}
