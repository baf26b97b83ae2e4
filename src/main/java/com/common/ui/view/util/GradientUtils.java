package com.common.ui.view.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Paints a text view's text with a horizontal colour gradient.
 */
public class GradientUtils {
    /**
     * The gradient runs from x = start to x = end; positions may be null for evenly spaced colours.
     */
    public static void applyGradient(TextView view, float start, float end, float[] positions, String[] colors) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = Color.parseColor(colors[i]);
        }
        view.getPaint().setShader(new LinearGradient(start, 0, end, 0, values, positions, Shader.TileMode.CLAMP));
        view.invalidate();
    }
}
