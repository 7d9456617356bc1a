// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members
// ActDetailPlaceFragment and its layout use, written from those calls. No map is rendered: the
// view draws a plain background, the centre and zoom as text, and the location marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        markerPaint.setColor(Color.rgb(0x2D, 0x7D, 0xF6));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Nothing to release: the stand-in holds no renderer.
     */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        MapStatus status = map.getMapStatus();
        if (status.target == null) {
            return;
        }
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            // Web Mercator: 256 px per world at zoom 0, doubling with each level.
            double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360 * density;
            float x = (float) (centreX
                    + (data.longitude - status.target.longitude) * pixelsPerDegree);
            float y = (float) (centreY
                    - (mercator(data.latitude) - mercator(status.target.latitude))
                    * pixelsPerDegree);
            canvas.drawCircle(x, y, 8 * density, markerPaint);
        }
        float line = textPaint.getTextSize() * 1.4f;
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f",
                status.target.latitude, status.target.longitude), centreX, centreY + 2 * line,
                textPaint);
        canvas.drawText(String.format(Locale.US, "zoom %.1f", status.zoom), centreX,
                centreY + 3 * line, textPaint);
    }

    /**
     * The Mercator y of a latitude, in degrees.
     */
    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
