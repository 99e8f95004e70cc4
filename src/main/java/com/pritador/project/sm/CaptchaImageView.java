package com.pritador.project.sm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * The captcha picture of the sign-up and withdraw forms: a random code of letters and digits drawn
 * on a light background, with scattered dots when setIsDotNeeded(true). regenerate() draws a new
 * code (the refresh button posts it through a Runnable).
 */
public class CaptchaImageView extends ImageView {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int LENGTH = 6;

    private final Random random = new Random();
    private boolean isDotNeeded;

    public CaptchaImageView(Context context) {
        super(context);
        regenerate();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        regenerate();
    }

    public void setIsDotNeeded(boolean isDotNeeded) {
        this.isDotNeeded = isDotNeeded;
        regenerate();
    }

    /** Draws a new random code into the view. */
    public void regenerate() {
        int width = getWidth() > 0 ? getWidth() : 300;
        int height = getHeight() > 0 ? getHeight() : 100;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            code.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (isDotNeeded) {
            paint.setColor(Color.GRAY);
            for (int i = 0; i < width * height / 100; i++) {
                canvas.drawCircle(random.nextInt(width), random.nextInt(height), 1.5f, paint);
            }
        }
        paint.setColor(Color.rgb(0x22, 0x22, 0x22));
        paint.setTextSize(height * 0.5f);
        paint.setFakeBoldText(true);
        float step = width / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), height * 0.5f + random.nextInt(height / 4 + 1), paint);
        }
        setImageBitmap(bitmap);
    }
}
